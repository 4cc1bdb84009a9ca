/*
 * Caches a transform's float values and their inverse, and recomputes each lazily. b asks the
 * invertedTransform callback to fill a Matrix for obj and copies it into transformValues; a
 * inverts those values into invertedValues. c marks both stale and must be called whenever the
 * transform changes, or a and b keep returning the old values.
 */
package app.ui;

import android.graphics.Matrix;

public final class TransformCache {
    public final G1.k_2 invertedTransform;
    public boolean transformDirty;
    public boolean invertedDirty;
    public float[] transformValues;
    public float[] invertedValues;
    public boolean invertedValid;
    public Matrix matrix;
    public Matrix cachedMatrix;

    public TransformCache(F1.e_2 invertedTransform) {
        this.invertedTransform = (G1.k_2) invertedTransform;
        this.transformDirty = true;
        this.invertedDirty = true;
        this.invertedValid = true;
    }

    public final float[] a(Object obj) {
        float[] fArr = this.invertedValues;
        if (fArr == null) {
            fArr = Z.D_2.a();
            this.invertedValues = fArr;
        }
        if (this.invertedDirty) {
            float[] transform = b(obj);
            // invertedValid records whether the inversion succeeded; while it is false, a returns
            // null until c forces another try.
            this.invertedValid = ByteStats.invert(transform, fArr);
            this.invertedDirty = false;
        }
        if (this.invertedValid) {
            return fArr;
        }
        return null;
    }

    public final float[] b(Object obj) {
        float[] fArr = this.transformValues;
        if (fArr == null) {
            fArr = Z.D_2.a();
            this.transformValues = fArr;
        }
        if (this.transformDirty) {
            Matrix matrix = this.matrix;
            if (matrix == null) {
                matrix = new Matrix();
                this.matrix = matrix;
            }
            ((F1.e_2) this.invertedTransform).g(obj, matrix);
            Matrix matrix2 = this.cachedMatrix;
            // Values are copied only when the new matrix differs from the last one; otherwise
            // transformValues already holds them.
            if (matrix2 == null || !matrix.equals(matrix2)) {
                Z.J_2.p(matrix, fArr);
                // Swap the buffers so the previous matrix is reused on the next call
                this.matrix = matrix2;
                // On the first pass cachedMatrix was null, so matrix becomes null and the next
                // recompute allocates a new one.
                this.cachedMatrix = matrix;
            }
            this.transformDirty = false;
        }
        return fArr;
    }

    public final void c() {
        this.transformDirty = true;
        this.invertedDirty = true;
    }
}
