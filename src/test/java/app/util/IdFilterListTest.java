/*
 * Checks that AppHelpers.parseFilters turns a typed ID list into FiltroEntrada entries of ID, mask
 * and extended flag. Tokens may be split by commas, semicolons or spaces. A blank list gives an
 * empty list, and one bad token makes the whole result null.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import app.device.model.FiltroEntrada;
import java.util.List;
import org.junit.Test;

/** The ID list a channel's filter is typed as: what it accepts and what it refuses. */
public class IdFilterListTest {

    @Test
    public void standardExtendedAndMaskedIds() {
        List<FiltroEntrada> list = AppHelpers.parseFilters(" 7E8, 18DAF110;0100 7E0/7F0 ");
        assertEquals(4, list.size());
        assertEquals(new FiltroEntrada(0x7E8L, 0x7FFL, false), list.get(0));
        assertEquals(new FiltroEntrada(0x18DAF110L, 0x1FFFFFFFL, true), list.get(1));
        // The four-digit 0100 comes out extended with the 29-bit mask, though 0x100 would fit in
        // 11 bits.
        assertEquals(new FiltroEntrada(0x100L, 0x1FFFFFFFL, true), list.get(2));
        assertEquals(new FiltroEntrada(0x7E0L, 0x7F0L, false), list.get(3));
        assertEquals(0, AppHelpers.parseFilters("  ").size());
    }

    @Test
    public void badListsAreRefused() {
        assertNull(AppHelpers.parseFilters("7E8 XYZ"));
        assertNull(AppHelpers.parseFilters("-1"));
        assertNull(AppHelpers.parseFilters("7E8/7FF/1"));
        // 0x20000000 is one past the 29-bit maximum 0x1FFFFFFF.
        assertNull(AppHelpers.parseFilters("20000000"));
    }
}
