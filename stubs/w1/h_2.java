// Stand-in: kotlin.coroutines.CoroutineContext under its R8 name (g get, i minusKey, x fold, s plus); EMPTY holds no element.
package w1;

public interface h_2 {
    h_2 EMPTY = new h_2() {
        @Override
        public f_2 g(g_2 key) {
            return null;
        }

        @Override
        public h_2 i(g_2 key) {
            return this;
        }

        @Override
        public Object x(Object initial, F1.e_2 operation) {
            return initial;
        }

        @Override
        public h_2 s(h_2 context) {
            return context;
        }
    };

    f_2 g(g_2 key);

    h_2 i(g_2 key);

    Object x(Object initial, F1.e_2 operation);

    h_2 s(h_2 context);
}
