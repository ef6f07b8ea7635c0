#!/usr/bin/env bash
# Build step that Maven cannot do itself: puts each AAR's classes on the class path (target/classes),
# links the app's resources with every library's res/ through Debian's aapt2 into target/resources.ap_,
# and writes R for the app and for every library package that reads its own R.
# Usage: build/resources.sh TARGET_DIR   (Maven runs it in generate-sources, after listing the AARs)
set -euo pipefail
target=$1
root=$(cd "$(dirname "$0")/.." && pwd)
framework=/usr/share/android-framework-res/framework-res.apk
aars="$target/aar"
mkdir -p "$aars" "$target/classes" "$target/generated-sources/r"

# AARs in reverse class path order, so a library comes after the libraries it builds on.
tr ':' '\n' < "$target/aars.txt" | grep -v '^$' | tac > "$aars/list.txt"
packages=()
res_args=()
while IFS= read -r aar; do
  name=$(basename "$aar" .aar)
  dir="$aars/$name"
  if [ ! -f "$dir/.done" ]; then
    rm -rf "$dir"; mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    chmod -R u+rwX "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -f "$jar" ] && unzip -q -o "$jar" -d "$target/classes"
    done
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
      aapt2 compile --dir "$dir/res" -o "$dir/res.zip"
    fi
    touch "$dir/.done"
  fi
  [ -f "$dir/res.zip" ] && res_args+=(-R "$dir/res.zip")
  if [ -s "$dir/R.txt" ]; then
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done < "$aars/list.txt"
chmod -R u+rwX "$target/classes"

# R.id values of the ids that app.navigation.ViewIds names are pinned to its numbers.
sed -n 's/.*public static final int \([A-Za-z0-9_]*\) = \([0-9]*\);.*/\1 \2/p' \
  "$root/src/main/java/app/navigation/ViewIds.java" |
  while read -r id value; do printf 'com.oblelio.app:id/%s = 0x%08x\n' "$id" "$value"; done > "$aars/stable-ids.txt"

rm -rf "$aars/app-res.zip" "$target/generated-sources/r"
mkdir -p "$target/generated-sources/r"
aapt2 compile --dir "$root/src/main/res" -o "$aars/app-res.zip"
extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd: -)
aapt2 link -o "$target/resources.ap_" -I "$framework" \
  --manifest "$root/src/main/AndroidManifest.xml" --auto-add-overlay \
  --stable-ids "$aars/stable-ids.txt" \
  "${res_args[@]}" -R "$aars/app-res.zip" \
  --java "$target/generated-sources/r" --custom-package com.oblelio.app --extra-packages "$extra"
