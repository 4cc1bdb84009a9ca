/*
 * Formats one byte of an array as text for the index given to h, and mode picks the style:
 * two-digit uppercase hex in mode 0, a masked hex pattern in mode 2, and unsigned decimal
 * otherwise.
 */
package app.canlog;

import java.util.Arrays;

public final class ByteFormatter implements F1.c_2 {
   public final int mode;
   public final byte[] bytes;
   public final int offset;
   public final byte[] mask;
   public ByteFormatter(int offset, int mode, byte[] bytes) {
       this.mode = mode;
       this.bytes = bytes;
       this.offset = offset;
       this.mask = null;
   }
   /** Mode 2: a pattern byte under its mask, each nibble in hex where the mask keeps it and '?' where it does not. */
   public ByteFormatter(byte[] mask, int mode, byte[] pattern) {
       this.mode = mode;
       this.bytes = pattern;
       this.offset = 0;
       this.mask = mask;
   }
   @Override
   public Object h(Object idx) {
       switch (this.mode) {
           case 0:
               // Mode 0 and the default read bytes[idx + offset], so with offset 4 and idx 1 byte
               // 5 is shown, and 0x0A gives "0A".
               return String.format("%02X", Arrays.copyOf(new Object[]{this.bytes[((Integer) idx) + this.offset]}, 1));
           case 2: {
               int i = (Integer) idx;
               String hex = String.format("%02X", this.bytes[i]);
               // Mode 2 indexes pattern and mask directly with no offset; pattern 0x3C under mask
               // 0xF0 gives hex "3C", which becomes "3?" because the low nibble of the mask is
               // zero.
               return "" + ((this.mask[i] & 0xF0) != 0 ? hex.charAt(0) : '?') + ((this.mask[i] & 0x0F) != 0 ? hex.charAt(1) : '?');
           }
           default:
               // Masking with 255 turns the signed byte -1 into "255" rather than "-1".
               return String.valueOf(this.bytes[((Integer) idx) + this.offset] & 255);
       }
   }
}
