package app.canlog;

import java.util.Arrays;

public final class ByteFormatter implements F1.c_2 {
   public final int mode;
   public final byte[] bytes;
   public final int offset;
   /**
    * idx plus offset must fall inside bytes. Mode 0 gives two uppercase hex digits and any other
    * mode the unsigned decimal, so 0xAB prints "AB" or "171".
    */
   public ByteFormatter(int offset, int mode, byte[] bytes) {
       this.mode = mode;
       this.bytes = bytes;
       this.offset = offset;
   }
   @Override
   public Object h(Object idx) {
       switch (this.mode) {
           case 0:
               return String.format("%02X", Arrays.copyOf(new Object[]{this.bytes[((Integer) idx) + this.offset]}, 1));
           default:
               return String.valueOf(this.bytes[((Integer) idx) + this.offset] & 255);
       }
   }
}
