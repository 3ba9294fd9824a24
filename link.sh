#!/bin/bash
# Run by the pom before compiling: puts the classes of the AARs that Maven copied to target/aar on the
# class path, merges their assets with the app's, and links all resources with Debian's aapt, which
# writes R for the app and for each library package (target/r) and the resource apk (target/app.apk).
set -e
T=target
rm -rf $T/aar/x $T/assets $T/r
mkdir -p $T/classes $T/test-classes $T/assets $T/r
cp -r src/main/assets/. $T/assets/
res=(-S src/main/res)
packages=
for aar in $T/aar/main/*.aar $T/aar/test/*.aar; do
	name=$(basename $aar .aar)
	out=$T/classes
	if [[ $aar == $T/aar/test/* ]]; then
		[ -f $T/aar/main/$name.aar ] && continue
		out=$T/test-classes
	fi
	d=$T/aar/x/$name
	mkdir -p $d && unzip -qo $aar -d $d
	for jar in $d/classes.jar $d/libs/*.jar; do
		[ -f $jar ] && unzip -qo $jar -d $out
	done
	[ -d $d/assets ] && cp -r $d/assets/. $T/assets/
	if [ -n "$(ls -A $d/res 2>/dev/null)" ]; then
		sed -i 's|<id name=\("[^"]*"\) */>|<item type="id" name=\1/>|g' $d/res/values*/*.xml
		res+=(-S $d/res)
		packages+=:$(grep -o 'package="[^"]*"' $d/AndroidManifest.xml | cut -d'"' -f2)
	fi
done
rm -f $T/classes/module-info.class $T/test-classes/module-info.class
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" -A $T/assets \
	-I /usr/share/android-framework-res/framework-res.apk -J $T/r --extra-packages ${packages#:} -F $T/app.apk
