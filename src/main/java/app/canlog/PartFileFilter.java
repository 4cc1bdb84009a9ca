/*
 * Accepts files by name: mode 0 takes names starting with "envio-", and every other mode takes
 * names that start with "parte-" and end with ".bin", like the parts PartWriter produces.
 */
package app.canlog;

import java.io.File;
import java.io.FileFilter;

public final class PartFileFilter implements FileFilter {
   public final int mode;
   public PartFileFilter(int mode) { this.mode = mode; }
   @Override
   public boolean accept(File pathname) {
       switch (this.mode) {
           case 0: {
               String name = pathname.getName();
               return name.startsWith("envio-");
           }
           case 1: {
               String name = pathname.getName();
               if (!name.startsWith("parte-")) return false;
               String full = pathname.getName();
               // A leftover "parte-001.bin.tmp" is rejected because its name does not end with
               // ".bin".
               return full.endsWith(".bin");
           }
           default: {
               String name = pathname.getName();
               if (!name.startsWith("parte-")) return false;
               String full = pathname.getName();
               return full.endsWith(".bin");
           }
       }
   }
}
