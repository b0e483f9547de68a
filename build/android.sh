#!/usr/bin/env bash
# Android build steps that Maven has no plugin for (called by maven-antrun in generate-sources):
# the AARs' classes onto the class path, and R plus the resources apk made by Debian's aapt2.
set -euo pipefail
T=target
FW=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$T/classes" "$T/test-classes" "$T/aapt" "$T/generated-sources/r" "$T/aar-x"

# 1. Unpack each AAR once; merge classes.jar and libs/*.jar into the class path folder.
unpack() { # $1: folder of AARs, $2: class folder
  for aar in "$1"/*.aar; do
    [ -e "$aar" ] || continue
    name=$(basename "$aar" .aar); x="$T/aar-x/$name"
    # the test folder also holds the runtime AARs: those are on the main class path already
    [ "$1" != "$T/aar" ] && [ -e "$T/aar/$name.aar" ] && continue
    if [ ! -e "$x/.done" ]; then
      rm -rf "$x"; mkdir -p "$x"; unzip -q -o "$aar" -d "$x"
      touch "$x/.done"
    fi
    if [ ! -e "$2/.aar-$name" ]; then
      for j in "$x/classes.jar" "$x"/libs/*.jar; do
        [ -e "$j" ] && unzip -q -o "$j" -d "$2" -x 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA' 'META-INF/MANIFEST.MF' >/dev/null 2>&1 || true
      done
      touch "$2/.aar-$name"
    fi
  done
}
unpack "$T/aar" "$T/classes"
unpack "$T/aar-test" "$T/test-classes"

# 2. Compile each AAR's resources once; list the packages that have an R.
pkgs="cn.nb.base:com.umeng.umzid"
links=()
for aar in "$T"/aar/*.aar; do
  name=$(basename "$aar" .aar); x="$T/aar-x/$name"
  if [ -d "$x/res" ] && [ -n "$(ls -A "$x/res")" ]; then
    [ -e "$x/res.zip" ] || aapt2 compile --dir "$x/res" -o "$x/res.zip"
    links+=(-R "$x/res.zip")
  fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$x/AndroidManifest.xml" | head -1)
  if [ -n "$pkg" ] && [ -s "$x/R.txt" ] && [ "$pkg" != androidx.cardview ] && [[ ":$pkgs:" != *":$pkg:"* ]]; then pkgs="$pkgs:$pkg"; fi
done

# 3. The app's own resources last, so that they win; R for all packages, and the apk Robolectric loads.
rm -f "$T/aapt/app-res.zip"
aapt2 compile --dir src/main/res -o "$T/aapt/app-res.zip"
assets=(); [ -d src/main/assets ] && assets=(-A src/main/assets)
rm -rf "$T/generated-sources/r"; mkdir -p "$T/generated-sources/r"
aapt2 link -o "$T/aapt/resources.ap_" --manifest src/main/AndroidManifest.xml -I "$FW" \
  --auto-add-overlay --no-version-vectors "${links[@]}" -R "$T/aapt/app-res.zip" "${assets[@]}" \
  --java "$T/generated-sources/r" --extra-packages "$pkgs"
