#!/bin/bash
# support-jar.sh <dir of .aar/.jar files> <out jar>
# Puts the classes of libraries built against the support library (classes.jar of an AAR, or a plain jar)
# into one jar for jarjar (android.support -> AndroidX, build/android-deps/jarjar-rules.txt).
set -euo pipefail
src=$1; out=$2
tmp=$(mktemp -d); trap 'rm -rf "$tmp"' EXIT
mkdir -p "$tmp/classes"
for f in "$src"/*; do
  case "$f" in
    *.aar) unzip -q -o "$f" classes.jar -d "$tmp/aar"; unzip -q -o "$tmp/aar/classes.jar" -d "$tmp/classes"; rm -rf "$tmp/aar" ;;
    *.jar) unzip -q -o "$f" -d "$tmp/classes" ;;
  esac
done
rm -f "$tmp/classes/META-INF/MANIFEST.MF"
rm -f "$out"; (cd "$tmp/classes" && zip -q -r "$out" .)
echo "support-jar.sh: $(ls "$src" | wc -l) libraries -> $out"
