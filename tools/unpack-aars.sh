#!/usr/bin/env bash
# Unpacks each AAR copied to target/aar-files into target/aars/<name>/ (classes.jar, res/, manifest).
set -euo pipefail
target=$1
for aar in "$target"/aar-files/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$target/aars/$name
  [ -f "$dir/classes.jar" ] && [ "$dir/classes.jar" -nt "$aar" ] && continue
  rm -rf "$dir" && mkdir -p "$dir"
  (cd "$dir" && jar xf "$aar")
  [ -f "$dir/classes.jar" ] || (cd "$dir" && jar cf classes.jar -C /dev/null . 2>/dev/null || true)
  touch "$dir/classes.jar"
done
