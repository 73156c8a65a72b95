#!/usr/bin/env python3
"""Compiles every first-commit file, the exclusion list included, and prints the remaining errors.

It compiles with nothing left out, leaves out the files that fail, and again until the rest compiles; the errors of
every pass go to <build.dir>/compile-all.log and a count per file is printed. With --write, the files that fail
become build/excluded.txt (the list the normal build leaves out).
Usage: python3 build/compile_all.py [--write] [--build-dir DIR]
"""
import os
import re
import subprocess
import sys

BASE = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
KT = re.compile(r'^\[ERROR\] file://(\S+?\.kt):(\d+):\d+ (.*)')
JAVA = re.compile(r'^\[ERROR\] (/\S+?\.java):\[(\d+),\d+\] (.*)')


def main():
    args = sys.argv[1:]
    build_dir = args[args.index('--build-dir') + 1] if '--build-dir' in args else os.path.join(BASE, 'target')
    copy = os.path.join(build_dir, 'src-main') + '/'
    excluded, errors = set(), {}
    listing = os.path.join(build_dir, 'compile-all-excluded.txt')
    log = []
    for n in range(1, 40):
        # no class of an earlier pass may stand in for a file left out since
        subprocess.run(['rm', '-rf', os.path.join(build_dir, 'classes'), os.path.join(build_dir, 'aar-stamps')])
        os.makedirs(build_dir, exist_ok=True)
        with open(listing, 'w') as f:
            f.write(''.join(p + '\n' for p in sorted(excluded)))
        out = subprocess.run(['mvn', '-B', 'compile', '-Dexclude.file=' + listing, '-Dbuild.dir=' + build_dir],
                             cwd=BASE, stdout=subprocess.PIPE, stderr=subprocess.STDOUT, text=True).stdout
        failing = set()
        for line in out.splitlines():
            m = KT.match(line) or JAVA.match(line)
            if not m:
                continue
            path = m.group(1)
            if not path.startswith(copy):
                print('error outside the first-commit files: ' + line)
                log.append(line)
                continue
            rel = path[len(copy):]
            failing.add(rel)
            errors.setdefault(rel, []).append(f'{rel}:{m.group(2)}: {m.group(3)}')
        log.append(f'# pass {n}: {len(failing)} files fail')
        print(f'pass {n}: {len(failing)} files fail', flush=True)
        if not failing:
            if 'BUILD SUCCESS' not in out:
                print(out[-3000:])
                sys.exit(1)
            break
        excluded |= failing
    with open(os.path.join(build_dir, 'compile-all.log'), 'w') as f:
        for rel in sorted(errors):
            f.write('\n'.join(errors[rel]) + '\n')
        f.write('\n'.join(log) + '\n')
    for rel in sorted(excluded):
        print(f'{len(errors.get(rel, [])):5d} {rel}')
    print(f'{len(excluded)} first-commit files do not compile; errors in {build_dir}/compile-all.log')
    if '--write' in args:
        with open(os.path.join(BASE, 'build', 'excluded.txt'), 'w') as f:
            f.write(''.join(p + '\n' for p in sorted(excluded)))


if __name__ == '__main__':
    main()
