#!/usr/bin/env bash
# Android build steps Maven has no plugin for (see README): unpacks the AARs that
# maven-dependency-plugin copied to target/aar-main and target/aar-test onto the class paths,
# makes R and the resource APK with aapt, writes Robolectric's test_config.properties, and builds
# the download engine's stand-in (stubs/bt) into target/native/libbt.so.
set -euo pipefail
cd "$1"
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
MANIFEST=src/main/AndroidManifest.xml

list=$(ls $T/aar-main $T/aar-test 2>/dev/null)
if [ "$list" != "$(cat $T/aar/.list 2>/dev/null)" ] || [ ! -d $T/classes ]; then
  rm -rf $T/aar
  for kind in main test; do
    dest=$T/classes
    [ $kind = test ] && dest=$T/test-classes
    mkdir -p $dest
    for f in $T/aar-$kind/*.aar; do
      [ -f "$f" ] || continue
      [ $kind = test ] && [ -f $T/aar-main/$(basename "$f") ] && continue
      d=$T/aar/$(basename "$f" .aar)
      mkdir -p "$d"
      unzip -qo "$f" -d "$d"
      for j in "$d"/classes.jar "$d"/libs/*.jar; do
        if [ -f "$j" ]; then unzip -qo "$j" -d $dest; fi
      done
      # aapt v1 does not know aapt2's <id name="x"/> shorthand
      if [ -d "$d/res" ]; then
        grep -rl '<id name=' "$d/res" | xargs -r sed -i 's#<id name="\([^"]*\)"#<item type="id" name="\1"#g' || true
      fi
    done
  done
  echo "$list" > $T/aar/.list
fi

res=(-S src/main/res)
packages=com.obsarex.xbqcore:org.branevia.search
for d in $T/aar/*/; do
  [ -d "$d/res" ] && res+=(-S "$d/res")
  if [ -s "$d/R.txt" ]; then
    packages=$packages:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  fi
done
mkdir -p $T/generated-sources/r
aapt package -f -m --auto-add-overlay -M $MANIFEST "${res[@]}" -A src/main/assets -I $FRAMEWORK \
  -J $T/generated-sources/r -F $T/resources.ap_ --extra-packages "$packages"

mkdir -p $T/test-classes/com/android/tools
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/$MANIFEST
android_resource_apk=$PWD/$T/resources.ap_
PROPS

if [ ! -f $T/native/libbt.so ] || [ stubs/bt/bt.c -nt $T/native/libbt.so ]; then
  JDK=${JAVA_HOME:-$(dirname "$(dirname "$(readlink -f "$(command -v javac)")")")}
  mkdir -p $T/native
  gcc -shared -fPIC -O2 -I"$JDK/include" -I"$JDK/include/linux" -o $T/native/libbt.so stubs/bt/bt.c -lpthread
fi
