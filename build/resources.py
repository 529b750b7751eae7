#!/usr/bin/env python3
"""Android resource step of the Maven build (run by the POM at generate-sources).

Maven puts no AAR on a class path, and no Android build tool runs here, so this script:
  1. explodes the AARs that maven-dependency-plugin copied to target/aar/{main,test};
  2. unzips each AAR's classes.jar into target/classes (test-only AARs into target/test-classes);
  3. runs Debian's aapt over src/main/res and every AAR's res/, which writes R.java for the app
     and the vendored packages that share its resources, R.txt, and the resource APK that
     Robolectric loads in its default (binary) resource mode;
  4. writes R for each library package, holding the names in that library's own R.txt with the
     merged ids, since the libraries' classes read their resources through their own R;
  5. writes com/android/tools/test_config.properties, the file Robolectric reads to find the
     manifest, the resource APK and the assets.

Usage: resources.py BASEDIR BUILD_DIR AAPT FRAMEWORK_RES EXTRA_PACKAGES
"""
import os
import re
import subprocess
import sys
import zipfile


def explode(aar, dest):
    stamp = os.path.join(dest, '.stamp')
    if os.path.exists(stamp) and os.path.getmtime(stamp) >= os.path.getmtime(aar):
        return
    with zipfile.ZipFile(aar) as z:
        z.extractall(dest)
    open(stamp, 'w').close()


def unzip_classes(jar, dest):
    if not os.path.exists(jar):
        return
    with zipfile.ZipFile(jar) as z:
        for name in z.namelist():
            if name.endswith('.class'):
                z.extract(name, dest)


def package_of(manifest):
    with open(manifest, encoding='utf-8') as f:
        m = re.search(r'package="([^"]+)"', f.read())
    return m.group(1) if m else None


def read_symbols(path):
    """R.txt lines: '<int|int[]> <type> <name> <value>'."""
    symbols = {}
    with open(path, encoding='utf-8') as f:
        for line in f:
            parts = line.strip().split(' ', 3)
            if len(parts) == 4:
                symbols[(parts[1], parts[2])] = (parts[0], parts[3])
    return symbols


def write_r(gen_dir, package, names, merged):
    by_type = {}
    for (rtype, name) in names:
        if (rtype, name) in merged:
            by_type.setdefault(rtype, []).append((name,) + merged[(rtype, name)])
    out_dir = os.path.join(gen_dir, *package.split('.'))
    os.makedirs(out_dir, exist_ok=True)
    lines = ['/* Written by build/resources.py from the merged R.txt. */',
             'package %s;' % package, '', 'public final class R {']
    for rtype in sorted(by_type):
        lines.append('    public static final class %s {' % rtype)
        for name, kind, value in sorted(by_type[rtype]):
            if kind == 'int[]':
                lines.append('        public static final int[] %s = %s;' % (name, value))
            else:
                lines.append('        public static final int %s = %s;' % (name, value))
        lines.append('    }')
    lines.append('}')
    with open(os.path.join(out_dir, 'R.java'), 'w', encoding='utf-8') as f:
        f.write('\n'.join(lines) + '\n')


def main():
    basedir, build, aapt, framework, extra = sys.argv[1:6]
    aar_dir = os.path.join(build, 'aar')
    exploded = os.path.join(aar_dir, 'exploded')
    libs = []
    main_names = set()
    for scope, classes in (('main', 'classes'), ('test', 'test-classes')):
        src = os.path.join(aar_dir, scope)
        for aar in sorted(os.listdir(src)) if os.path.isdir(src) else []:
            if not aar.endswith('.aar') or (scope == 'test' and aar in main_names):
                continue
            dest = os.path.join(exploded, aar[:-4])
            explode(os.path.join(src, aar), dest)
            unzip_classes(os.path.join(dest, 'classes.jar'), os.path.join(build, classes))
            if scope == 'main':
                main_names.add(aar)
                libs.append(dest)

    gen = os.path.join(build, 'generated-sources', 'r')
    os.makedirs(gen, exist_ok=True)
    res_dirs = [os.path.join(basedir, 'src', 'main', 'res')]
    # The AndroidX twins that Firebase brings repeat the support libraries' resources with other
    # attribute formats; the app is pre-AndroidX, so the support libraries' resources serve both.
    res_dirs += [os.path.join(d, 'res') for d in libs
                 if not package_of(os.path.join(d, 'AndroidManifest.xml')).startswith('androidx.')]
    cmd = [aapt, 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '-M', os.path.join(basedir, 'src', 'main', 'AndroidManifest.xml'),
           '-I', framework, '-J', gen, '--output-text-symbols', build,
           '-F', os.path.join(build, 'resources.ap_'), '--extra-packages', extra]
    for d in res_dirs:
        if os.path.isdir(d):
            cmd += ['-S', d]
    assets = os.path.join(basedir, 'src', 'main', 'assets')
    if os.path.isdir(assets):
        cmd += ['-A', assets]
    subprocess.run(cmd, check=True)

    merged = read_symbols(os.path.join(build, 'R.txt'))
    own = {'com.lanvitro.customer'} | set(extra.split(':'))
    for d in libs:
        rtxt = os.path.join(d, 'R.txt')
        package = package_of(os.path.join(d, 'AndroidManifest.xml'))
        if package in own or not os.path.exists(rtxt) or os.path.getsize(rtxt) == 0:
            continue
        write_r(gen, package, read_symbols(rtxt).keys(), merged)

    config = os.path.join(build, 'test-classes', 'com', 'android', 'tools')
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, 'test_config.properties'), 'w', encoding='utf-8') as f:
        f.write('android_merged_manifest=%s\n' % os.path.join(basedir, 'src', 'main', 'AndroidManifest.xml'))
        f.write('android_resource_apk=%s\n' % os.path.join(build, 'resources.ap_'))
        f.write('android_merged_assets=%s\n' % assets)
        f.write('android_custom_package=com.lanvitro.customer\n')


if __name__ == '__main__':
    main()
