#!/usr/bin/env python3
"""Android part of the Maven build: AAR classes onto the class path, resources through aapt1.

Usage: android.py <project dir> <target dir>
1. Unpacks every AAR that copy-dependencies put in target/aars: classes.jar and libs/*.jar go into
   target/classes (androidx.test ones into target/test-aar-classes), keeping META-INF/*.kotlin_module
   and merging META-INF/services.
2. Compiles src/main/res with each AAR's res (copies filtered for aapt1) against Debian's
   framework-res.apk. values/public.xml, made from the given R.java, pins every app resource to its
   id. aapt1 wants attr as type 0x01, while R.java has it at 0x04: public.xml swaps the two and the
   .ap_ is patched back afterwards. The build fails if an id differs from R.java.
3. Writes each library's R class (the symbols of its R.txt) and compiles them into target/classes.
4. Writes com/android/tools/test_config.properties so Robolectric finds the compiled resources.
"""
import glob, hashlib, io, os, re, shutil, struct, subprocess, sys, zipfile

FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
ATTR_REAL, ATTR_AAPT = 0x04, 0x01
LSTAR = 0x01010647  # android:lStar, unknown to the API 29 framework-res that aapt1 reads

project, target = sys.argv[1], sys.argv[2]
classes = os.path.join(target, "classes")
work = os.path.join(target, "android")


def stamp_ok(name, digest):
    path = os.path.join(work, name + ".stamp")
    return os.path.exists(path) and open(path).read() == digest


def write_stamp(name, digest):
    with open(os.path.join(work, name + ".stamp"), "w") as fh:
        fh.write(digest)


def digest_of(paths):
    h = hashlib.sha1()
    for path in sorted(paths):
        h.update(path.encode())
        with open(path, "rb") as fh:
            h.update(fh.read())
    return h.hexdigest()


def files_under(*roots):
    return [os.path.join(d, f) for root in roots for d, _, fs in os.walk(root) for f in fs]


# ---------------------------------------------------------------- 1. AAR classes
def unpack_jar(data, out, services):
    with zipfile.ZipFile(io.BytesIO(data)) as jar:
        for info in jar.infolist():
            name = info.filename
            if info.is_dir():
                continue
            if name.startswith("META-INF/"):
                if name.startswith("META-INF/services/"):
                    services.setdefault(name, []).append(jar.read(name))
                    continue
                if not name.endswith(".kotlin_module"):
                    continue
            dest = os.path.join(out, name)
            os.makedirs(os.path.dirname(dest), exist_ok=True)
            with open(dest, "wb") as fh:
                fh.write(jar.read(name))


def unpack_aars(aars):
    libraries = []
    for aar in aars:
        base = os.path.basename(aar)[:-4]
        out = os.path.join(work, "aar", base)
        with zipfile.ZipFile(aar) as z:
            names = z.namelist()
            manifest = z.read("AndroidManifest.xml").decode()
            package = re.search(r'package="([^"]+)"', manifest).group(1)
            rtxt = z.read("R.txt").decode() if "R.txt" in names else ""
            res = [n for n in names if n.startswith("res/") and not n.endswith("/")]
            if res:
                shutil.rmtree(out, ignore_errors=True)
                for n in res:
                    z.extract(n, out)
            jars = [z.read(n) for n in names if n == "classes.jar" or (n.startswith("libs/") and n.endswith(".jar"))]
        libraries.append({"name": base, "package": package, "rtxt": rtxt,
                          "res": os.path.join(out, "res") if res else None, "jars": jars,
                          "test": base.startswith("androidx.test.")})
    return libraries


def install_classes(libraries):
    for test in (False, True):
        out = os.path.join(target, "test-aar-classes") if test else classes
        services = {}
        for lib in libraries:
            if lib["test"] == test:
                for data in lib["jars"]:
                    unpack_jar(data, out, services)
        for name, parts in services.items():
            dest = os.path.join(out, name)
            os.makedirs(os.path.dirname(dest), exist_ok=True)
            with open(dest, "wb") as fh:
                fh.write(b"\n".join(p.rstrip(b"\n") for p in parts) + b"\n")


# ---------------------------------------------------------------- 2. resources
NEW_QUALIFIER = re.compile(r"-v(3[0-9]|[4-9][0-9])$")


def filter_library_res(src, dest):
    """Copies one AAR's res with the changes aapt1 needs."""
    shutil.rmtree(dest, ignore_errors=True)
    macros = {}
    for path in glob.glob(os.path.join(src, "values*", "*.xml")):
        for name, value in re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', open(path, encoding="utf-8").read()):
            macros[name] = value.strip()
    for folder in os.listdir(src):
        if NEW_QUALIFIER.search(folder):
            continue
        os.makedirs(os.path.join(dest, folder))
        for f in os.listdir(os.path.join(src, folder)):
            data = open(os.path.join(src, folder, f), "rb").read()
            if f.endswith(".xml"):
                text = data.decode("utf-8")
                text = re.sub(r'<macro name="[^"]+">[^<]*</macro>', "", text)
                text = re.sub(r"@macro/([\w.]+)", lambda m: macros[m.group(1)], text)
                text = re.sub(r"<id name=\"([^\"]+)\"\s*/>", r'<item type="id" name="\1"/>', text)
                text = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>',
                              r'<item type="dimen" format="fraction" name="\1">\2</item>', text)
                text = re.sub(r'<attr name="android:lStar"\s*/>', "", text)
                text = re.sub(r"@id/", "@+id/", text)
                text = re.sub(r'<attr( format="[^"]*")? name="(android:[^"]+)"( format="[^"]*")?', r'<attr name="\2"', text)
                text = re.sub(r"<declare-styleable[^>]*>.*?</declare-styleable>", dedupe_styleable, text, flags=re.S)
                data = text.encode("utf-8")
            with open(os.path.join(dest, folder, f), "wb") as fh:
                fh.write(data)


def dedupe_styleable(match):
    seen = set()

    def keep(attr):
        name = re.search(r'name="([^"]+)"', attr.group(0)).group(1)
        if name in seen:
            return ""
        seen.add(name)
        return attr.group(0)
    return re.sub(r'<attr\s[^>]*?(/>|>.*?</attr>)', keep, match.group(0), flags=re.S)


def given_ids():
    """type -> {name: id} of the given R.java (styleable left out)."""
    text = open(os.path.join(project, "src/main/java/com/valvorix/gatirdriver/R.java")).read()
    ids = {}
    for block in re.finditer(r"public static final class (\w+) \{(.*?)\n  \}", text, re.S):
        if block.group(1) != "styleable":
            ids[block.group(1)] = {n: int(v) for n, v in re.findall(r"public static int (\w+) = (\d+);", block.group(2))}
    return ids


def defined_names(res_dirs):
    """type -> {R field name: resource name} of everything the res folders define."""
    found = {}

    def add(kind, name):
        found.setdefault(kind, {})[name.replace(".", "_")] = name
    for res in res_dirs:
        for folder in os.listdir(res):
            kind = folder.split("-")[0]
            for f in os.listdir(os.path.join(res, folder)):
                path = os.path.join(res, folder, f)
                if kind != "values":
                    add(kind, f.split(".")[0])
                if not f.endswith(".xml"):
                    continue
                text = open(path, encoding="utf-8").read()
                for name in re.findall(r"@\+id/([\w.]+)", text):
                    add("id", name)
                if kind != "values":
                    continue
                for tag, name in re.findall(r"<(string|color|dimen|style|attr|integer|bool|string-array|array|integer-array|plurals)\s[^>]*?name=\"([^\"]+)\"", text):
                    kind2 = {"string-array": "array", "integer-array": "array"}.get(tag, tag)
                    if not (kind2 == "attr" and name.startswith("android:")):
                        add(kind2, name)
                for name, kind2 in re.findall(r'<item[^>]*?name="([^"]+)"[^>]*?type="(\w+)"', text):
                    add(kind2, name)
                for kind2, name in re.findall(r'<item[^>]*?type="(\w+)"[^>]*?name="([^"]+)"', text):
                    add(kind2, name)
    return found


def swap_type(res_id):
    kind = (res_id >> 16) & 0xFF
    if res_id >> 24 == 0x7F and kind in (ATTR_REAL, ATTR_AAPT):
        return (res_id & 0xFF00FFFF) | ((ATTR_REAL + ATTR_AAPT - kind) << 16)
    return res_id


def write_public_xml(path, ids, defined):
    lines = ['<?xml version="1.0" encoding="utf-8"?>', "<resources>"]
    for name in ids["id"]:
        lines.append(f'  <item type="id" name="{name}"/>')
    for kind, entries in ids.items():
        names = defined.get(kind, {})
        for field, value in entries.items():
            if kind == "id" or field in names:
                lines.append(f'  <public type="{kind}" name="{names.get(field, field)}" id="0x{swap_type(value):08x}"/>')
    lines.append("</resources>")
    with open(path, "w", encoding="utf-8") as fh:
        fh.write("\n".join(lines) + "\n")


# Value types that hold a resource id: reference, attribute, dynamic reference, dynamic attribute.
REF_TYPES = (0x01, 0x02, 0x07, 0x08)


def patch_value(buf, at):
    """at points to a Res_value (size, res0, dataType, data)."""
    if buf[at + 3] in REF_TYPES:
        (data,) = struct.unpack_from("<I", buf, at + 4)
        struct.pack_into("<I", buf, at + 4, swap_type(data))


def patch_ref(buf, at):
    (data,) = struct.unpack_from("<I", buf, at)
    struct.pack_into("<I", buf, at, swap_type(data))


def patch_arsc(data):
    buf = bytearray(data)
    _, header_size, _ = struct.unpack_from("<HHI", buf, 0)
    pos = header_size
    while pos < len(buf):
        kind, hsize, size = struct.unpack_from("<HHI", buf, pos)
        if kind == 0x0200:
            patch_package(buf, pos, hsize, size)
        pos += size
    return bytes(buf)


def patch_package(buf, start, hsize, size):
    (package_id,) = struct.unpack_from("<I", buf, start + 8)
    type_strings = struct.unpack_from("<I", buf, start + 8 + 4 + 256)[0] + start
    # Swap the names of types 1 and 4 in the type string pool's offset table.
    count = struct.unpack_from("<I", buf, type_strings + 8)[0]
    offsets = type_strings + struct.unpack_from("<H", buf, type_strings + 2)[0]
    if package_id == 0x7F and count >= max(ATTR_REAL, ATTR_AAPT):
        a, b = offsets + 4 * (ATTR_AAPT - 1), offsets + 4 * (ATTR_REAL - 1)
        va, vb = struct.unpack_from("<II", buf, a)[0], struct.unpack_from("<I", buf, b)[0]
        struct.pack_into("<I", buf, a, vb)
        struct.pack_into("<I", buf, b, va)
    pos = start + hsize
    end = start + size
    while pos < end:
        kind, chunk_hsize, chunk_size = struct.unpack_from("<HHI", buf, pos)
        if kind in (0x0201, 0x0202):
            type_id = buf[pos + 8]
            if package_id == 0x7F and type_id in (ATTR_REAL, ATTR_AAPT):
                buf[pos + 8] = ATTR_REAL + ATTR_AAPT - type_id
        if kind == 0x0201:
            entry_count, entries_start = struct.unpack_from("<II", buf, pos + 12)
            for i in range(entry_count):
                (offset,) = struct.unpack_from("<I", buf, pos + chunk_hsize + 4 * i)
                if offset == 0xFFFFFFFF:
                    continue
                entry = pos + entries_start + offset
                esize, flags = struct.unpack_from("<HH", buf, entry)
                if flags & 0x0001:  # complex: a bag with parent and (name, value) pairs
                    patch_ref(buf, entry + 8)
                    (pairs,) = struct.unpack_from("<I", buf, entry + 12)
                    item = entry + esize
                    for _ in range(pairs):
                        patch_ref(buf, item)
                        patch_value(buf, item + 4)
                        item += 12
                else:
                    patch_value(buf, entry + esize)
        pos += chunk_size


def patch_xml(data):
    if data[:4] != b"\x03\x00\x08\x00":
        return data
    buf = bytearray(data)
    pos = 8
    while pos < len(buf):
        kind, hsize, size = struct.unpack_from("<HHI", buf, pos)
        if kind == 0x0180:  # resource map: attribute name ids
            for at in range(pos + hsize, pos + size, 4):
                patch_ref(buf, at)
        elif kind == 0x0102:  # start element
            ext = pos + hsize
            attr_start, attr_size, attr_count = struct.unpack_from("<HHH", buf, ext + 8)
            for i in range(attr_count):
                patch_value(buf, ext + attr_start + i * attr_size + 12)
        elif kind == 0x0104:  # CDATA
            patch_value(buf, pos + hsize + 4)
        pos += size
    return bytes(buf)


def patch_apk(src, dest):
    with zipfile.ZipFile(src) as zin, zipfile.ZipFile(dest, "w") as zout:
        for info in zin.infolist():
            data = zin.read(info.filename)
            if info.filename == "resources.arsc":
                data = patch_arsc(data)
            elif info.filename.endswith(".xml"):
                data = patch_xml(data)
            zout.writestr(info, data, compress_type=info.compress_type)


def read_symbols(path):
    """R.txt -> {(type, name): value text}, with attr swapped back to its real type."""
    symbols = {}
    for line in open(path):
        parts = line.split(None, 3)
        if len(parts) == 4:
            value = re.sub(r"0x[0-9a-f]{8}", lambda m: "0x%08x" % swap_type(int(m.group(0), 16)), parts[3].strip())
            symbols[(parts[1], parts[2])] = (parts[0], value)
    return symbols


def add_lstar(symbols):
    """Puts android:lStar back into ColorStateListItem with the real framework id."""
    key = ("styleable", "ColorStateListItem")
    if key not in symbols:
        return
    ids = [int(v, 16) for v in re.findall(r"0x[0-9a-f]+", symbols[key][1])]
    old = {n: ids[int(v[1])] for (t, n), v in symbols.items() if t == "styleable" and n.startswith("ColorStateListItem_")}
    old["ColorStateListItem_android_lStar"] = LSTAR
    ids = sorted(set(ids + [LSTAR]))
    symbols[key] = ("int[]", "{ " + ", ".join("0x%08x" % i for i in ids) + " }")
    for name, value in old.items():
        symbols[("styleable", name)] = ("int", str(ids.index(value)))


def check_given_ids(symbols, ids):
    wrong = []
    for kind, entries in ids.items():
        for name, value in entries.items():
            got = symbols.get((kind, name))
            if got is not None and int(got[1], 16) != value:
                wrong.append(f"{kind}/{name}: 0x{value:08x} in R.java, {got[1]} from aapt")
    if wrong:
        sys.exit("resource ids differ from the given R.java:\n  " + "\n  ".join(wrong))


def write_library_r(libraries, symbols, out):
    shutil.rmtree(out, ignore_errors=True)
    sources = []
    done = set()
    for lib in libraries:
        wanted = [line.split()[1:3] for line in lib["rtxt"].splitlines() if line.strip()]
        if not wanted or lib["package"] in done:
            continue
        done.add(lib["package"])
        if lib["package"] == "androidx.core":
            wanted.append(["styleable", "ColorStateListItem_android_lStar"])
        by_type = {}
        for kind, name in wanted:
            if (kind, name) in symbols:
                by_type.setdefault(kind, {})[name] = symbols[(kind, name)]
        lines = [f"package {lib['package']};", "", "public final class R {"]
        for kind, entries in sorted(by_type.items()):
            lines.append(f"  public static final class {kind} {{")
            for name, (jtype, value) in sorted(entries.items()):
                lines.append(f"    public static {jtype} {name} = {value};")
            lines.append("  }")
        lines.append("}")
        path = os.path.join(out, lib["package"].replace(".", "/"), "R.java")
        os.makedirs(os.path.dirname(path), exist_ok=True)
        with open(path, "w") as fh:
            fh.write("\n".join(lines) + "\n")
        sources.append(path)
    subprocess.run(["javac", "-nowarn", "-d", classes] + sources, check=True)


def main():
    os.makedirs(work, exist_ok=True)
    os.makedirs(classes, exist_ok=True)
    aars = sorted(glob.glob(os.path.join(target, "aars", "*.aar")))
    libraries = unpack_aars(aars)
    aar_digest = digest_of(aars + [__file__])
    if not stamp_ok("classes", aar_digest) or not os.path.isdir(os.path.join(classes, "androidx")):
        install_classes(libraries)
        write_stamp("classes", aar_digest)

    manifest = os.path.join(project, "src/main/AndroidManifest.xml")
    app_res = os.path.join(project, "src/main/res")
    given_r = os.path.join(project, "src/main/java/com/valvorix/gatirdriver/R.java")
    res_digest = digest_of(files_under(app_res) + [manifest, given_r, __file__] + aars)
    apk = os.path.join(work, "resources.ap_")
    if not (stamp_ok("resources", res_digest) and os.path.exists(apk)):
        lib_res = []
        for lib in libraries:
            if lib["res"] and not lib["test"]:
                dest = os.path.join(work, "res", lib["name"])
                filter_library_res(lib["res"], dest)
                lib_res.append(dest)
        res_copy = os.path.join(work, "app-res")
        shutil.rmtree(res_copy, ignore_errors=True)
        shutil.copytree(app_res, res_copy)
        ids = given_ids()
        write_public_xml(os.path.join(res_copy, "values", "public.xml"), ids, defined_names([res_copy] + lib_res))
        gen = os.path.join(work, "gen")
        shutil.rmtree(gen, ignore_errors=True)
        os.makedirs(gen)
        raw = os.path.join(work, "raw.ap_")
        command = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--non-constant-id",
                   "--no-version-vectors", "--no-crunch", "-M", manifest, "-S", res_copy]
        for res in lib_res:
            command += ["-S", res]
        command += ["-I", FRAMEWORK, "-J", gen, "--output-text-symbols", gen, "-F", raw]
        subprocess.run(command, check=True)
        patch_apk(raw, apk)
        symbols = read_symbols(os.path.join(gen, "R.txt"))
        check_given_ids(symbols, ids)
        add_lstar(symbols)
        write_library_r([l for l in libraries if not l["test"]], symbols, os.path.join(work, "r"))
        write_stamp("resources", res_digest)

    config = os.path.join(target, "test-classes", "com", "android", "tools", "test_config.properties")
    os.makedirs(os.path.dirname(config), exist_ok=True)
    with open(config, "w") as fh:
        fh.write(f"android_resource_apk={os.path.abspath(apk)}\n")


main()
