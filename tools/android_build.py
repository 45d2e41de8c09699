#!/usr/bin/env python3
"""The Android build steps that Maven has no plugin for, run by pom.xml in generate-sources.

1. Copies src/main/java into target/sources, less the files that pom.xml leaves out.
2. Unpacks the classes of each AAR that Maven copied into target/aars (classes.jar and libs/*.jar)
   into target/classes; the AARs only the tests use go into target/test-classes.
3. Compiles the libraries' and the app's resources with Debian's aapt2, links them against
   framework-res.apk into target/android/resources.ap_, and writes R classes for the app's package
   and for each library package that has resources.
4. Writes com/android/tools/test_config.properties, which tells Robolectric where the manifest and
   the linked resources are.
"""
import argparse
import fnmatch
import os
import re
import shutil
import subprocess
import zipfile

FRAMEWORK_RES = '/usr/share/android-framework-res/framework-res.apk'
APP_PACKAGE = 'ru.cydelix.intime'
# Newer qualifiers than framework-res.apk (API 29) knows of are left out of the libraries' resources.
MAX_RES_VERSION = 29

BASE = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.join(BASE, 'target')
WORK = os.path.join(TARGET, 'android')


def run(*cmd):
    subprocess.run(cmd, check=True)


def copy_sources(excluded):
    source_root = os.path.join(BASE, 'src', 'main', 'java')
    out = os.path.join(TARGET, 'sources')
    shutil.rmtree(out, ignore_errors=True)
    for folder, _, files in os.walk(source_root):
        for name in files:
            path = os.path.join(folder, name)
            rel = os.path.relpath(path, source_root).replace(os.sep, '/')
            if any(fnmatch.fnmatch(rel, pattern) for pattern in excluded):
                continue
            dest = os.path.join(out, rel)
            os.makedirs(os.path.dirname(dest), exist_ok=True)
            shutil.copy2(path, dest)


def unpack_jar(jar, out):
    with zipfile.ZipFile(jar) as archive:
        for entry in archive.namelist():
            if entry.endswith('/') or entry.upper().startswith('META-INF/MANIFEST') \
                    or re.match(r'META-INF/.*\.(SF|RSA|DSA)$', entry):
                continue
            archive.extract(entry, out)


def unpack_aars():
    """Returns the unpacked folders of the AARs that the app itself uses."""
    main_dir = os.path.join(TARGET, 'aars', 'main')
    test_dir = os.path.join(TARGET, 'aars', 'test')
    main = sorted(os.listdir(main_dir)) if os.path.isdir(main_dir) else []
    tests = sorted(set(os.listdir(test_dir)) - set(main)) if os.path.isdir(test_dir) else []
    folders = []
    for names, src, classes in ((main, main_dir, 'classes'), (tests, test_dir, 'test-classes')):
        for name in names:
            folder = os.path.join(WORK, 'aar', name[:-len('.aar')])
            # The stamp lies beside the classes, so it goes when they go.
            stamp = os.path.join(TARGET, classes, '.unpacked', name)
            if not os.path.exists(stamp):
                shutil.rmtree(folder, ignore_errors=True)
                with zipfile.ZipFile(os.path.join(src, name)) as archive:
                    archive.extractall(folder)
                jars = [os.path.join(folder, 'classes.jar')]
                libs = os.path.join(folder, 'libs')
                if os.path.isdir(libs):
                    jars += [os.path.join(libs, j) for j in sorted(os.listdir(libs)) if j.endswith('.jar')]
                for jar in jars:
                    if os.path.exists(jar):
                        unpack_jar(jar, os.path.join(TARGET, classes))
                os.makedirs(os.path.dirname(stamp), exist_ok=True)
                open(stamp, 'w').close()
            if classes == 'classes':
                folders.append(folder)
    return folders


def res_version(folder_name):
    match = re.search(r'-v(\d+)(?:-|$)', folder_name)
    return int(match.group(1)) if match else 0


def compile_library_res(folder):
    """Compiles one AAR's res/ into a zip of flat files; None when it has no resources."""
    res = os.path.join(folder, 'res')
    if not os.path.isdir(res) or not any(os.scandir(res)):
        return None
    out = folder + '.res.zip'
    if not os.path.exists(out):
        kept = folder + '.res'
        shutil.rmtree(kept, ignore_errors=True)
        for sub in os.listdir(res):
            if res_version(sub) <= MAX_RES_VERSION:
                shutil.copytree(os.path.join(res, sub), os.path.join(kept, sub))
        run('aapt2', 'compile', '--dir', kept, '-o', out)
    return out


def lstar_package():
    """android:lStar (API 31) is missing from framework-res.apk; androidx.core refers to it."""
    apk = os.path.join(WORK, 'lstar.apk')
    if os.path.exists(apk):
        return apk
    folder = os.path.join(WORK, 'lstar')
    os.makedirs(os.path.join(folder, 'res', 'values'), exist_ok=True)
    with open(os.path.join(folder, 'AndroidManifest.xml'), 'w') as f:
        f.write('<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>\n')
    with open(os.path.join(folder, 'res', 'values', 'values.xml'), 'w') as f:
        f.write('<resources>\n  <attr name="lStar" format="float"/>\n'
                '  <public type="attr" name="lStar" id="0x01010647"/>\n</resources>\n')
    run('aapt2', 'compile', '--dir', os.path.join(folder, 'res'), '-o', os.path.join(folder, 'res.zip'))
    run('aapt2', 'link', '--manifest', os.path.join(folder, 'AndroidManifest.xml'),
        '-o', apk, os.path.join(folder, 'res.zip'))
    return apk


def read_symbols(path):
    """R.txt lines as {(type, name): (kind, value)}."""
    symbols = {}
    with open(path) as f:
        for line in f:
            parts = line.split(None, 3)
            if len(parts) == 4:
                symbols[(parts[1], parts[2])] = (parts[0], parts[3].strip())
    return symbols


def manifest_package(folder):
    manifest = os.path.join(folder, 'AndroidManifest.xml')
    if not os.path.exists(manifest):
        return None
    with open(manifest, encoding='utf-8') as f:
        match = re.search(r'package\s*=\s*"([^"]+)"', f.read())
    return match.group(1) if match else None


def write_library_r(package, library_symbols, linked, out_root):
    """An R class for a library package, holding its own symbols with the ids of the linked app."""
    by_type = {}
    for (res_type, name), (kind, value) in library_symbols.items():
        kind, value = linked.get((res_type, name), (kind, '0' if kind == 'int' else '{ }'))
        by_type.setdefault(res_type, []).append((kind, name, value))
    lines = ['package %s;' % package, '', 'public final class R {']
    for res_type in sorted(by_type):
        lines.append('  public static final class %s {' % res_type)
        for kind, name, value in sorted(by_type[res_type], key=lambda s: s[1]):
            if kind == 'int[]':
                lines.append('    public static final int[] %s = %s;' % (name, value))
            else:
                lines.append('    public static final int %s = %s;' % (name, value))
        lines.append('  }')
    lines.append('}')
    folder = os.path.join(out_root, *package.split('.'))
    os.makedirs(folder, exist_ok=True)
    with open(os.path.join(folder, 'R.java'), 'w') as f:
        f.write('\n'.join(lines) + '\n')


def link_resources(aar_folders, min_sdk, target_sdk):
    libraries = [(folder, compile_library_res(folder)) for folder in aar_folders]
    libraries = [(folder, flat) for folder, flat in libraries if flat]
    app_res = os.path.join(BASE, 'src', 'main', 'res')
    app_flat = os.path.join(WORK, 'app-res.zip')
    if os.path.exists(app_flat):
        os.remove(app_flat)
    run('aapt2', 'compile', '--dir', app_res, '-o', app_flat)

    r_root = os.path.join(TARGET, 'generated-sources', 'r')
    shutil.rmtree(r_root, ignore_errors=True)
    symbols = os.path.join(WORK, 'R.txt')
    cmd = ['aapt2', 'link', '-I', FRAMEWORK_RES, '-I', lstar_package(),
           '--manifest', os.path.join(BASE, 'src', 'main', 'AndroidManifest.xml'),
           '--auto-add-overlay', '--no-version-vectors', '--warn-manifest-validation',
           '--min-sdk-version', min_sdk, '--target-sdk-version', target_sdk,
           '--java', r_root, '--output-text-symbols', symbols,
           '-o', os.path.join(WORK, 'resources.ap_')]
    assets = os.path.join(BASE, 'src', 'main', 'assets')
    if os.path.isdir(assets):
        cmd += ['-A', assets]
    for _, flat in libraries:
        cmd += ['-R', flat]
    cmd += ['-R', app_flat]
    run(*cmd)

    linked = read_symbols(symbols)
    for folder, _ in libraries:
        package = manifest_package(folder)
        library_symbols = os.path.join(folder, 'R.txt')
        if package and package != APP_PACKAGE and os.path.exists(library_symbols):
            write_library_r(package, read_symbols(library_symbols), linked, r_root)


def write_test_config():
    folder = os.path.join(TARGET, 'test-classes', 'com', 'android', 'tools')
    os.makedirs(folder, exist_ok=True)
    with open(os.path.join(folder, 'test_config.properties'), 'w') as f:
        f.write('android_merged_manifest=%s\n' % os.path.join(BASE, 'src', 'main', 'AndroidManifest.xml'))
        f.write('android_resource_apk=%s\n' % os.path.join(WORK, 'resources.ap_'))
        f.write('android_custom_package=%s\n' % APP_PACKAGE)


def main():
    parser = argparse.ArgumentParser()
    parser.add_argument('--min-sdk', required=True)
    parser.add_argument('--target-sdk', required=True)
    parser.add_argument('--excluded', default='')
    args = parser.parse_args()
    os.makedirs(WORK, exist_ok=True)
    copy_sources(args.excluded.split())
    link_resources(unpack_aars(), args.min_sdk, args.target_sdk)
    write_test_config()


if __name__ == '__main__':
    main()
