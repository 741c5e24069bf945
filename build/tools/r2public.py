#!/usr/bin/env python3
"""r2public.py R.java RES_DIR OUT_VALUES_DIR [MORE_RES_DIR...]
Writes OUT_VALUES_DIR/public.xml (one <public> per R field whose resource exists in RES_DIR)
and OUT_VALUES_DIR/ids.xml (every id, since aapt v1 checks public ids before reading @+id/).
R field names are matched to resource names with '.', '-' and ':' folded to '_' (as R does).
attr and anim are not pinned: aapt v1 requires attr to be the first type (0x01), which R.java's
ids don't allow, and no code reads R.attr, R.anim or R.styleable."""
import re, sys, pathlib, collections
rjava, out = sys.argv[1], pathlib.Path(sys.argv[3])
resdirs = [pathlib.Path(d) for d in sys.argv[2:3] + sys.argv[4:]]
fields = collections.defaultdict(dict); cur = None
for line in open(rjava, encoding='utf-8'):
    m = re.match(r'\s*public static final class (\w+)', line)
    if m: cur = m.group(1); continue
    m = re.match(r'\s*public static final int (\w+) = (-?\d+|0x[0-9a-fA-F]+);', line)
    if m and cur not in ('styleable', 'attr', 'anim'):
        fields[cur][m.group(1)] = int(m.group(2), 0)
# names defined in RES_DIR
defined = collections.defaultdict(set)
for f in (f for d in resdirs for f in d.glob('*/*')):
    t = f.parent.name.split('-')[0]
    if t != 'values': defined[t].add(f.name.split('.')[0])
    else:
        s = f.read_text(encoding='utf-8', errors='replace')
        for tag, name in re.findall(r'<(\w[\w-]*)\b[^>]*?\bname="([^"]+)"', s):
            if tag in ('string', 'color', 'dimen', 'style', 'bool', 'integer', 'array', 'plurals', 'drawable', 'fraction'):
                defined['array' if tag.endswith('array') else tag].add(name)
            elif tag == 'attr' and ':' not in name: defined['attr'].add(name)
            elif tag == 'item':
                m = re.search(r'<item\b[^>]*\btype="(\w+)"[^>]*\bname="' + re.escape(name) + '"', s) or \
                    re.search(r'<item\b[^>]*\bname="' + re.escape(name) + r'"[^>]*\btype="(\w+)"', s)
                if m: defined[m.group(1)].add(name)
        for t in ('string-array', 'integer-array'):
            for name in re.findall(r'<' + t + r'\b[^>]*\bname="([^"]+)"', s): defined['array'].add(name)
for f in (f for d in resdirs for f in d.glob('layout*/*.xml')):
    defined['id'].update(re.findall(r'@\+id/(\w+)', f.read_text(encoding='utf-8', errors='replace')))
fold = lambda n: re.sub(r'[.:-]', '_', n)
lines, missing, ids = [], [], sorted(fields.get('id', {}))
for t, ent in sorted(fields.items()):
    byfold = {fold(n): n for n in defined.get(t, ())}
    if t == 'id': byfold = {n: n for n in ent}
    for rname, v in sorted(ent.items(), key=lambda kv: kv[1]):
        real = byfold.get(rname)
        if real is None: missing.append(f'{t}/{rname}'); continue
        lines.append(f'    <public type="{t}" name="{real}" id="0x{v:08x}" />')
out.mkdir(parents=True, exist_ok=True)
(out / 'public.xml').write_text('<?xml version="1.0" encoding="utf-8"?>\n<!-- generated from R.java by r2public.py -->\n<resources>\n' + '\n'.join(lines) + '\n</resources>\n')
(out / 'ids.xml').write_text('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n' + ''.join(f'    <item type="id" name="{i}" />\n' for i in ids) + '</resources>\n')
print(f'r2public: {len(lines)} pinned, {len(missing)} R fields without a resource', file=sys.stderr)
for m in missing[:20]: print('  missing', m, file=sys.stderr)
