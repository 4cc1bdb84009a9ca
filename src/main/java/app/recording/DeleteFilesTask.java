/*
 * Callable bound to a view model and a file list. b() takes the folder from one file of the list
 * and always ends with refreshFiles, whichever variant is set.
 */
package app.recording;

import java.io.File;
import java.util.List;

public final class DeleteFilesTask implements F1.a_2 {
    public final int variant;
    public final LoggerViewModel viewModel;
    public final List files;

    public DeleteFilesTask(LoggerViewModel viewModel, List files, int variant) {
        this.variant = variant;
        this.viewModel = viewModel;
        this.files = files;
    }

    /** Deletes the folder holding the files, then refreshes the list. */
    @Override
    public final Object b() {
        File parentFile;
        switch (this.variant) {
            case 0:
                LoggerViewModel model = this.viewModel;
                // getClass() throws NullPointerException when the model is null, before any file
                // is touched.
                model.getClass();
                List list = this.files;
                G1.j_2.e(list, "arquivos");
                // The File from t1.k_2.x may be null, and so may its parent; in that case nothing
                // is deleted, but the list is still refreshed. Only this one file's folder is used
                // for the whole list.
                File file = (File) t1.k_2.x(list);
                if (!(file == null || (parentFile = file.getParentFile()) == null)) {
                    D1.i_2.X(parentFile);
                }
                model.refreshFiles();
                break;
            default:
                LoggerViewModel model2 = this.viewModel;
                model2.getClass();
                List list2 = this.files;
                G1.j_2.e(list2, "arquivos");
                File file2 = (File) t1.k_2.x(list2);
                if (!(file2 == null || (parentFile = file2.getParentFile()) == null)) {
                    D1.i_2.X(parentFile);
                }
                model2.refreshFiles();
                break;
        }
        return s1.n_2.a;
    }
}
