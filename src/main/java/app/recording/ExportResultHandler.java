/*
 * A single-argument callback whose meaning depends on kind. Kind 0 downloads a card file for a
 * board, kinds 1 and 2 queue files for upload through CloudViewModel.send, and any other kind
 * fills a lazy list. The three Object fields hold different objects for each kind, and each branch
 * casts them back, so the constructor used must match the kind.
 */
package app.recording;

import app.recorder.Recording;
import java.io.File;
import java.util.List;

public final class ExportResultHandler implements F1.c_2 {

    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * kind is taken as given here; kind 0 and kinds 3 and above come only through this
     * constructor, with first, second and third laid out as the chosen branch casts them.
     */
    public ExportResultHandler(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Kind 2: the Recording whose name becomes the upload title goes in second, and the cloud view
     * model goes in third.
     */
    public ExportResultHandler(CloudViewModel cloudViewModel, Recording recording, LoggerViewModel loggerViewModel) {
        this.kind = 2;
        this.third = cloudViewModel;
        this.second = recording;
        this.first = loggerViewModel;
    }

    /**
     * Kind 1: the cloud view model goes in second and the title in third, the reverse of kind 2.
     */
    public ExportResultHandler(CloudViewModel cloudViewModel, String title, LoggerViewModel loggerViewModel) {
        this.kind = 1;
        this.second = cloudViewModel;
        this.third = title;
        this.first = loggerViewModel;
    }

    @Override
    public final Object h(Object value) {
        switch (this.kind) {
            case 0:
                BoardSource saida = (BoardSource) value;
                G1.j_2.e(saida, "saida");
                kotlin.jvm.functions.Function2 fallbackText =
                        (kotlin.jvm.functions.Function2) this.third;
                // The callback passed to downloadCardFile forwards the received files, together
                // with the source board, to the Function2 stored in third.
                kotlin.jvm.functions.Function1 onSuccess = files -> fallbackText.invoke(saida, files);
                Recording entrada = (Recording) this.second;
                LoggerViewModel viewModel1 = (LoggerViewModel) this.first;
                viewModel1.downloadCardFile(entrada, onSuccess);
                return s1.n_2.a;
            case 1:
                List<File> arquivos = (List<File>) value;
                LoggerViewModel viewModel = (LoggerViewModel) this.first;
                // PendingSend gets a DeleteFilesTask built with mode 0 as its callback; kind 2
                // builds it with mode 1.
                DeleteFilesTask callback = new DeleteFilesTask(viewModel, arquivos, 0);
                String titulo = (String) this.third;
                PendingSend envio = new PendingSend(arquivos, titulo, callback);
                ((CloudViewModel) this.second).send(envio, true);
                return s1.n_2.a;
            case 2:
                List<File> arquivos2 = (List<File>) value;
                G1.j_2.e(arquivos2, "arquivos");
                String titulo2 = ((Recording) this.second).name;
                LoggerViewModel viewModel2 = (LoggerViewModel) this.first;
                DeleteFilesTask callback2 = new DeleteFilesTask(viewModel2, arquivos2, 1);
                PendingSend envio2 = new PendingSend(arquivos2, titulo2, callback2);
                CloudViewModel cloud = (CloudViewModel) this.third;
                cloud.send(envio2, false);
                return s1.n_2.a;
            default:
                // Default branch: value is a lazy-list builder that receives one item per entry of
                // the first list, keyed by KeyFormatter. Each item is drawn by ItemListContent
                // from both lists and the metadata state. Example: a first list of 5 files gives 5
                // items.
                s.g_2 builder = (s.g_2) value;
                G1.j_2.e(builder, "$this$LazyColumn");
                Object arquivos3 = this.first;
                int size = ((List) arquivos3).size();
                KeyFormatter keyFormatter = new KeyFormatter(0, (List) arquivos3);
                List list2 = (List) this.second;
                G.c0_2 metadataListState = (G.c0_2) this.third;
                ItemListContent itemListContent = new ItemListContent((List) arquivos3, list2, metadataListState);
                s.g_2.b(builder, size, keyFormatter, new O.a_2(itemListContent, true, 1864446573), 4);
                return s1.n_2.a;
        }
    }
}
