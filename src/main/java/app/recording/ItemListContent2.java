/*
 * Registers one entry per element of the held list with the g_2 receiver passed to h. It pairs a
 * KeyFormatter over that list with an ItemContentLambda that carries the list, the channel info,
 * the colour and the shared state.
 */
package app.recording;

import F1.c_2;
import G.c0_2;
import G1.j_2;
import O.a_2;
import app.device.model.CanalInfo;
import java.util.List;
import app.lazy.g_2;
import s1.n_2;

public final class ItemListContent2 implements c_2 {

    /**
     * Typed Object but set only from the constructor's List parameter, so the cast back to List in
     * h holds.
     */
    public final Object items;
    public final CanalInfo canal;
    public final long color;
    public final c0_2 state;

    public ItemListContent2(List list, CanalInfo canalInfo, long color, c0_2 mutableState) {
        this.items = list;
        this.canal = canalInfo;
        this.color = color;
        this.state = mutableState;
    }

    @Override
    public final Object h(Object obj) {
        g_2 LazyColumn = (g_2) obj;
        j_2.e(LazyColumn, "$this$LazyColumn");
        c0_2 mutableState = this.state;
        CanalInfo canalInfo = this.canal;
        long color = this.color;
        List list = (List) this.items;
        g_2.b(LazyColumn, list.size(), new KeyFormatter(1, list), new a_2(new ItemContentLambda(list, canalInfo, color, mutableState), true, -499265176), 4);
        return n_2.a;
    }
}
