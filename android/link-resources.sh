#!/usr/bin/env bash
# Unpacks the AARs that the android module fetched (classes into its output, res/ beside them)
# and links ../src/main/res with their resources by Debian's aapt: the R classes go to
# generated-sources/r, the resource APK that Robolectric loads to resources.ap_.
# Usage: link-resources.sh TARGET_DIR SRC_MAIN_DIR
set -euo pipefail
target=$1 main=$2
x=$target/aar-x
if [ ! -e "$x/.done" ] || [ -n "$(find "$target/aar" -newer "$x/.done" -print -quit)" ]; then
  rm -rf "$x"; mkdir -p "$x" "$target/classes"
  for aar in "$target"/aar/*.aar; do
    d=$x/$(basename "$aar" .aar)
    unzip -q -o "$aar" -d "$d"
    for jar in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -f "$jar" ] && unzip -q -o "$jar" -d "$target/classes" -x 'META-INF/MANIFEST.MF'
    done
    if [ -d "$d/res" ]; then
      # three rewrites that Debian's aapt needs to read the libraries' resources
      find "$d/res" -path '*/values*/*.xml' -exec perl -pi -e \
        's/<id name=/<item type="id" name=/g; s/(<attr name="android:[^"]*")\s+format="[^"]*"/$1/g; s/<attr format="[^"]*" (name="android:)/<attr $1/g' {} +
      find "$d/res" -path '*/layout*/*.xml' -exec perl -pi -e 's/"\@id\//"\@+id\//g' {} +
    fi
  done
  mkdir -p "$target/test-libs"
  unzip -q -o "$target/link/monitor.aar" classes.jar -d "$target/test-libs"
  touch "$x/.done"
fi
args=() pkgs=()
for d in "$x"/*/; do
  [ -d "$d/res" ] || continue
  args+=(-S "$d/res")
  pkgs+=("$(perl -ne 'print $1 if /package="([^"]+)"/' "$d/AndroidManifest.xml")")
done
rm -rf "$target/generated-sources/r"; mkdir -p "$target/generated-sources/r"
aapt package -f -m --auto-add-overlay --non-constant-id \
  -M "$main/AndroidManifest.xml" -S "$main/res" "${args[@]}" \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
  -I "$target/link/android-all.jar" \
  -J "$target/generated-sources/r" -F "$target/resources.ap_"
