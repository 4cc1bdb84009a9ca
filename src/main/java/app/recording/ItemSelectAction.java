/*
 * A no-argument callback that sets the selected tab by calling h on the tab holder with the stored
 * index, then returns s1.n_2.a.
 */
package app.recording;

import java.util.List;

public final class ItemSelectAction implements F1.a_2 {
    public final int $index;
    public final G.g0_2 $selectedTab;
    public final int kind;

    public ItemSelectAction(int index, G.g0_2 selectedTab, int kind) {
        this.kind = kind;
        this.$index = index;
        this.$selectedTab = selectedTab;
    }

    @Override
    public final Object b() {
        s1.n_2 unit = s1.n_2.a;
        // Both branches make the same h(index) call, so the outcome is the same for kind 0 and for
        // any other kind.
        switch (this.kind) {
            case 0:
                List tabLabels = LoggerScreensKt.tabLabels;
                G.g0_2 tab = this.$selectedTab;
                tab.h(this.$index);
                return unit;
            default:
                List tabLabels2 = LoggerScreensKt.tabLabels;
                G.g0_2 tab2 = this.$selectedTab;
                tab2.h(this.$index);
                return unit;
        }
    }
}
