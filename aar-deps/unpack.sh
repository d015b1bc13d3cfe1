#!/bin/bash
# Unzips each AAR in $1/aars into $1/aar/<name> and merges its classes into $1/classes.
set -e
out=$1
rm -rf "$out/aar"
mkdir -p "$out/classes"
for a in "$out"/aars/*.aar; do
    d="$out/aar/$(basename "$a" .aar)"
    mkdir -p "$d"
    unzip -qo "$a" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
        if [ -f "$j" ]; then unzip -qo "$j" -d "$out/classes"; fi
    done
done
