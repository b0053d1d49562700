#!/usr/bin/env bash
# Unpacks each AAR copied to target/aar-files into target/aars/<name>/ (classes.jar, res/, manifest);
# a classes.jar built against the old support library is renamed to androidx (tools/Jetify.java).
set -euo pipefail
target=$1
for aar in "$target"/aar-files/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$target/aars/$name
  [ -f "$dir/classes.jar" ] && [ "$dir/classes.jar" -nt "$aar" ] && continue
  rm -rf "$dir" && mkdir -p "$dir"
  (cd "$dir" && jar xf "$aar")
  [ -f "$dir/classes.jar" ] || (cd "$dir" && jar cf classes.jar -C /dev/null . 2>/dev/null || true)
  if unzip -p "$dir/classes.jar" | grep -acE 'android/support/(v4/view|v4/util|annotation)/' >/dev/null; then
    java -cp "$target/tool-jars/asm.jar:$target/tool-jars/asm-commons.jar" "$(dirname "$0")/Jetify.java" "$dir/classes.jar"
  fi
  touch "$dir/classes.jar"
done
