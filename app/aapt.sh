#!/bin/bash
# Makes the app's and the libraries' R classes and the resource table (.ap_) with Debian's aapt.
# Arguments: the app's src/main folder, the unpacked AARs, the R output folder, the .ap_ file.
set -e
main=$1; aars=$2; rdir=$3; apk=$4
args=(); pkgs=()
for d in "$aars"/*/; do
    [ -d "$d/res" ] && args+=(-S "$d/res")
    if [ -s "$d/R.txt" ]; then
        pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
    fi
done
mkdir -p "$rdir" "$(dirname "$apk")"
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -M "$main/AndroidManifest.xml" \
    -I /usr/share/android-framework-res/framework-res.apk \
    -S "$main/res" "${args[@]}" -J "$rdir" -F "$apk" --extra-packages "$extra"
