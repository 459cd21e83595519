#!/bin/sh
# Build step (generate-sources): the AARs' classes and resources, and R.
set -e
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
APP_PACKAGES=com.obvadex.unboxing:com.obvadex.middle:com.example.module_integral

# 1. unzip each AAR once, put its classes into target/classes (jetified), fix its values for aapt1
if [ ! -f $T/aar-x/.done ] || [ -n "$(find $T/aar -newer $T/aar-x/.done -name '*.aar')" ]; then
    rm -rf $T/aar-x
    mkdir -p $T/aar-x $T/classes
    jars=""
    for aar in $T/aar/*.aar; do
        d=$T/aar-x/$(basename "$aar" .aar)
        mkdir -p "$d"
        (cd "$d" && unzip -qo "../../../$aar")
        [ -f "$d/classes.jar" ] && jars="$jars $d/classes.jar"
        if [ -d "$d/res" ]; then
            find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i \
                -e 's|<id name="\([^"]*\)"[[:space:]]*/>|<item type="id" name="\1"/>|g' \
                -e 's|<attr format="[^"]*" name="\(android:[^"]*\)"[[:space:]]*/>|<attr name="\1"/>|g' {} +
        fi
    done
    java build/Jetify.java $T/jetifier/jetifier-core.jar $T/classes $jars
    touch $T/aar-x/.done
fi

# 2. R for the app, its modules and every AAR with resources, and the binary resources for Robolectric
res=""
packages=$APP_PACKAGES
for d in $T/aar-x/*/; do
    [ -d "$d/res" ] && res="$res -S $d/res"
    if [ -d "$d/res" ] || [ -s "$d/R.txt" ]; then
        packages="$packages:$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)"
    fi
done
rm -rf $T/generated-sources/r
mkdir -p $T/generated-sources/r
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $res \
    -I $FRAMEWORK -J $T/generated-sources/r -F $T/resources.ap_ --extra-packages "$packages"
