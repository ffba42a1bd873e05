#!/usr/bin/env bash
# Unpacks the AAR dependencies (classes on the class paths, res for aapt) and makes R and the resources apk with
# Debian's aapt from src/main/res, src/main/assets, src/main/AndroidManifest.xml and the AARs' res.
set -euo pipefail
framework=$1
t=target
rm -rf "$t/aar"
mkdir -p "$t/aar" "$t/generated-sources/r" "$t/classes" "$t/test-classes"
res=() packages=()
for kind in main test; do
  for f in "$t"/aars/$kind/*.aar; do
    [ -e "$f" ] || continue
    d="$t/aar/$(basename "$f" .aar)"
    mkdir -p "$d"
    (cd "$d" && jar xf "../../../$f")
    out="$t/classes"; [ $kind = test ] && out="$t/test-classes"
    [ -f "$d/classes.jar" ] && (cd "$out" && jar xf "../../$d/classes.jar" && rm -rf META-INF)
    [ -d "$d/res" ] && res+=(-S "$d/res")
    if [ -s "$d/R.txt" ]; then
      packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
    fi
  done
done
extra=$(IFS=:; echo "${packages[*]}")
assets=(); [ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I "$framework" \
  -S src/main/res "${res[@]}" "${assets[@]}" --extra-packages "$extra" \
  -J "$t/generated-sources/r" -F "$t/resources.ap_"
