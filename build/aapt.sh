#!/usr/bin/env bash
# Resource step of the build (pom.xml runs it in generate-sources; it can also be run alone after
# one mvn run has copied the AARs): unpacks each library AAR, puts its classes on the class path
# (main AARs into target/classes, test-only ones into target/test-classes), and has Debian's aapt
# compile src/main/res, stubs/res and the libraries' res into target/resources.ap_, writing the
# libraries' R classes. The app's R is the committed R.java, so aapt's own copy is dropped.
set -euo pipefail
cd "$(dirname "$0")/.."
t=target
mkdir -p $t/classes $t/test-classes $t/generated-sources/r
res=() pkgs=()
for aar in $t/aars/main/*.aar $t/aars/test/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$t/aars/unpacked/$name
  dest=$t/classes
  case "$aar" in $t/aars/test/*) [ -e "$t/aars/main/$name.aar" ] && continue; dest=$t/test-classes ;; esac
  if [ ! -e "$dir/.done" ]; then
    rm -rf "$dir"; mkdir -p "$dir"
    unzip -qo "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -e "$jar" ] && unzip -qo "$jar" -d "$dest" -x 'META-INF/MANIFEST.MF'
    done
    touch "$dir/.done"
  fi
  [ "$dest" = $t/classes ] || continue
  [ -d "$dir/res" ] && res+=(-S "$dir/res")
  if [ -s "$dir/R.txt" ]; then
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J $t/generated-sources/r -F $t/resources.ap_ \
  -S src/main/res -S stubs/res "${res[@]}" --extra-packages "$extra"
rm -f $t/generated-sources/r/com/sytelin/scoremore/R.java
