#!/usr/bin/env bash
# Maven puts no AAR on a class path: unpack each AAR's classes.jar into the build's classes
# (androidx.test:monitor, which Robolectric brings, into the test classes only).
set -euo pipefail
aars=$1 classes=$2 test_classes=$3
mkdir -p "$classes" "$test_classes"
for aar in "$aars"/*.aar; do
  dest=$classes
  case "$(basename "$aar")" in monitor-*) dest=$test_classes ;; esac
  unzip -p "$aar" classes.jar > "$aars/classes.tmp.jar"
  unzip -qo "$aars/classes.tmp.jar" -d "$dest" -x 'META-INF/MANIFEST.MF' 'META-INF/*.SF' 'META-INF/*.RSA'
done
rm -f "$aars/classes.tmp.jar"
