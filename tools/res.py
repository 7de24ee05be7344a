#!/usr/bin/env python3
"""The build's Android step, run by Maven before compiling (usage: res.py <project dir> <framework-res.apk>).

- Unpacks the AARs that Maven copied to target/aar (classes into target/classes) and
  target/aar-test (test-only ones into target/test-classes).
- Compiles src/main/res and the AARs' res with Debian's aapt 1 against framework-res.apk into
  target/app.apk, pinning every resource that the committed R.java names to its id (public.xml
  derived from R.java), and writes the libraries' R classes to target/generated-sources/r.
- aapt 1 wants type 1 to be attr, while R.java has anim there: anim is compiled on type 2 and the
  two type ids are swapped afterwards in resources.arsc, in every compiled XML and in the R sources.
- Fails when a committed id does not come out as R.java gives it, or when the app's code names a
  resource that does not exist.
- Writes test_config.properties for Robolectric and, for runs against the stub server, a hosts file
  and a self-signed key and trust store (target/stub-server.p12, target/truststore.p12).
"""
import io
import os
import re
import struct
import subprocess
import sys
import zipfile
import xml.etree.ElementTree as ET

PROJECT, FRAMEWORK = sys.argv[1], sys.argv[2]
APP_PACKAGE = "malayalam.video.status.developerps"
TARGET = os.path.join(PROJECT, "target")
ANIM_TYPE = 0x02  # anim's type id while aapt runs; swapped with attr (0x01) afterwards
FILE_TYPES = {"anim", "animator", "color", "drawable", "font", "interpolator", "layout", "menu",
              "mipmap", "raw", "transition", "xml"}


def path(*parts):
    return os.path.join(TARGET, *parts)


def unpack_aars():
    """Returns (res dirs, packages with an R class) of the main AARs."""
    main = sorted(os.listdir(path("aar")))
    res_dirs, packages = [], []
    for name in sorted(os.listdir(path("aar-test"))):
        with zipfile.ZipFile(path("aar-test", name)) as aar:
            out = path("classes") if name in main else path("test-classes")
            for entry in aar.namelist():
                if entry == "classes.jar" or (entry.startswith("libs/") and entry.endswith(".jar")):
                    zipfile.ZipFile(io.BytesIO(aar.read(entry))).extractall(out)
            if name not in main:
                continue
            folder = path("aar-x", name[:-4])
            aar.extractall(folder, [e for e in aar.namelist() if e.startswith("res/")])
            manifest = aar.read("AndroidManifest.xml").decode()
            if "R.txt" in aar.namelist() and aar.read("R.txt").strip():
                packages.append(re.search(r'package="([^"]+)"', manifest).group(1))
        if os.path.isdir(os.path.join(folder, "res")):
            res_dirs.append(os.path.join(folder, "res"))
            fix_library_res(os.path.join(folder, "res"))
    return res_dirs, packages


def fix_library_res(res):
    """Writes the few library constructs that aapt 1 refuses in a form it takes."""
    for values in [d for d in os.listdir(res) if d.startswith("values")]:
        for name in os.listdir(os.path.join(res, values)):
            file = os.path.join(res, values, name)
            text = open(file, encoding="utf-8").read()
            fixed = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
            fixed = re.sub(r'<attr ([^>]*?)format="[^"]*" name="android:', r'<attr \1name="android:', fixed)
            fixed = re.sub(r'(<attr name="android:[^"]*") format="[^"]*"', r"\1", fixed)
            if fixed != text:
                open(file, "w", encoding="utf-8").write(fixed)


def read_r_java():
    """(type, field name) -> id of the committed R.java."""
    text = open(os.path.join(PROJECT, "src/main/java", *APP_PACKAGE.split("."), "R.java")).read()
    ids = {}
    for block in re.finditer(r"class (\w+) \{(.*?)\n    \}", text, re.S):
        for field, value in re.findall(r"int (\w+) = (0x[0-9a-f]+);", block.group(2)):
            ids[(block.group(1), field)] = int(value, 16)
    return ids


def existing_resources(res_dirs):
    """(type, field name) -> resource name, for every resource defined in these res dirs."""
    found = {}
    for res in res_dirs:
        for folder in os.listdir(res):
            kind = folder.split("-")[0]
            for name in os.listdir(os.path.join(res, folder)):
                if kind in FILE_TYPES:
                    found[(kind, name.split(".")[0])] = name.split(".")[0]
                elif kind == "values" and name.endswith(".xml"):
                    for item in ET.parse(os.path.join(res, folder, name)).getroot():
                        kind2 = item.get("type") if item.tag == "item" else item.tag
                        kind2 = "array" if kind2.endswith("array") else kind2
                        if item.get("name") and kind2 != "declare-styleable":
                            found[(kind2, item.get("name").replace(".", "_"))] = item.get("name")
    return found


def swap(value):
    """Swaps the type ids of anim and attr in an app resource id; other ids stay."""
    kind = (value >> 16) & 0xff
    if value >> 24 == 0x7f and kind in (0x01, ANIM_TYPE):
        return (value & 0xff00ffff) | ((0x01 if kind == ANIM_TYPE else ANIM_TYPE) << 16)
    return value


def write_public_xml(r_ids, found):
    os.makedirs(path("gen-res", "values"), exist_ok=True)
    public, pinned = [], {}
    for (kind, field), value in sorted(r_ids.items()):
        if kind == "id" or (kind, field) in found:
            name = field if kind == "id" else found[(kind, field)]
            public.append('<public type="%s" name="%s" id="0x%08x"/>' % (kind, name, swap(value)))
            pinned[(kind, field)] = value
    ids = set(field for kind, field in r_ids if kind == "id")
    for res in [os.path.join(PROJECT, "src/main/res")] + RES_DIRS:
        for root, _, files in os.walk(res):
            for name in files:
                if name.endswith(".xml"):
                    ids.update(re.findall(r'"@\+?id/([\w.]+)"', open(os.path.join(root, name), encoding="utf-8").read()))
    with open(path("gen-res", "values", "public.xml"), "w") as out:
        out.write("<resources>\n%s\n%s\n</resources>\n" % (
            "\n".join(public), "\n".join('<item type="id" name="%s"/>' % i for i in sorted(ids))))
    return pinned


def check_ids(raw_apk, pinned, found):
    dump = subprocess.run(["aapt", "dump", "resources", raw_apk], capture_output=True, text=True, check=True).stdout
    table = {}
    for value, kind, name in re.findall(r"spec resource (0x[0-9a-f]+) [^:]+:(\w+)/([^:]+):", dump):
        table[(kind, name.replace(".", "_"))] = swap(int(value, 16))
    wrong = ["%s/%s is 0x%08x, R.java says 0x%08x" % (k, f, table.get((k, f), 0), v)
             for (k, f), v in sorted(pinned.items()) if table.get((k, f)) != v]
    sources = ""
    for top in ("src/main/java", "stubs/java"):
        for root, _, files in os.walk(os.path.join(PROJECT, top)):
            sources += "".join(open(os.path.join(root, f), encoding="utf-8").read() for f in files
                               if f.endswith(".java") and f != "R.java")
    used = set(re.findall(r"\bR\.(\w+)\.(\w+)", sources))
    wrong += ["R.%s.%s is used but no such resource exists" % u for u in sorted(used)
              if u not in found and u[0] != "id" and u not in table]
    if wrong:
        sys.exit("Resources do not match the committed R.java:\n  " + "\n  ".join(wrong))


def patch_value(buf, at):
    if buf[at + 3] in (0x01, 0x02, 0x07, 0x08):  # reference, attribute and their dynamic forms
        struct.pack_into("<I", buf, at + 4, swap(struct.unpack_from("<I", buf, at + 4)[0]))


def patch_table(buf):
    """Swaps the anim and attr type ids in resources.arsc."""
    at = struct.unpack_from("<H", buf, 2)[0]
    while at < len(buf):
        kind, header, size = struct.unpack_from("<HHI", buf, at)
        if kind == 0x0200:
            pool = at + struct.unpack_from("<I", buf, at + 268)[0]
            first, second = pool + 28, pool + 28 + 4 * (ANIM_TYPE - 1)
            buf[first:first + 4], buf[second:second + 4] = buf[second:second + 4], buf[first:first + 4]
            chunk = at + header
            while chunk < at + size:
                ckind, cheader, csize = struct.unpack_from("<HHI", buf, chunk)
                if ckind in (0x0201, 0x0202):
                    buf[chunk + 8] = swap(0x7f000000 | buf[chunk + 8] << 16) >> 16 & 0xff
                if ckind == 0x0201:
                    count, start = struct.unpack_from("<II", buf, chunk + 12)
                    for offset in struct.unpack_from("<%dI" % count, buf, chunk + cheader):
                        if offset == 0xffffffff:
                            continue
                        entry = chunk + start + offset
                        esize, flags = struct.unpack_from("<HH", buf, entry)
                        if flags & 1:
                            parent, maps = struct.unpack_from("<II", buf, entry + 8)
                            struct.pack_into("<I", buf, entry + 8, swap(parent))
                            for i in range(maps):
                                item = entry + esize + 12 * i
                                struct.pack_into("<I", buf, item, swap(struct.unpack_from("<I", buf, item)[0]))
                                patch_value(buf, item + 4)
                        else:
                            patch_value(buf, entry + esize)
                chunk += csize
        at += size


def patch_xml(buf):
    """Swaps the anim and attr type ids in a compiled XML file."""
    at = 8
    while at < len(buf):
        kind, header, size = struct.unpack_from("<HHI", buf, at)
        if kind == 0x0180:
            for item in range(at + header, at + size, 4):
                struct.pack_into("<I", buf, item, swap(struct.unpack_from("<I", buf, item)[0]))
        elif kind == 0x0102:
            start, attr_size, count = struct.unpack_from("<HHH", buf, at + header + 8)
            for i in range(count):
                patch_value(buf, at + header + start + attr_size * i + 12)
        elif kind == 0x0104:
            patch_value(buf, at + header + 4)
        at += size


def swap_types(raw_apk, apk):
    with zipfile.ZipFile(raw_apk) as src, zipfile.ZipFile(apk, "w", zipfile.ZIP_DEFLATED) as dst:
        for info in src.infolist():
            data = bytearray(src.read(info))
            if info.filename == "resources.arsc":
                patch_table(data)
                dst.writestr(info.filename, bytes(data), zipfile.ZIP_STORED)
                continue
            if info.filename.endswith(".xml") and data[:2] == b"\x03\x00":
                patch_xml(data)
            dst.writestr(info, bytes(data))
    for root, _, files in os.walk(path("generated-sources", "r")):
        for name in files:
            file = os.path.join(root, name)
            text = open(file).read()
            open(file, "w").write(re.sub(r"0x7f0([12])", lambda m: "0x7f0" + ("2" if m.group(1) == "1" else "1"), text))


def network_settings():
    """Hosts file and stores for the stub HTTPS server that runs and tests point the app at."""
    open(path("hosts"), "w").write("127.0.0.1 localhost wallpapers.example\n")
    if os.path.exists(path("truststore.p12")):
        return
    store = ["-storetype", "PKCS12", "-storepass", "changeit"]
    subprocess.run(["keytool", "-genkeypair", "-keystore", path("stub-server.p12"), "-alias", "stub", "-keyalg", "RSA",
                    "-validity", "3650", "-dname", "CN=localhost",
                    "-ext", "SAN=dns:localhost,dns:wallpapers.example,ip:127.0.0.1"] + store, check=True)
    subprocess.run(["keytool", "-exportcert", "-keystore", path("stub-server.p12"), "-alias", "stub",
                    "-file", path("stub.cer")] + store, check=True)
    subprocess.run(["keytool", "-importcert", "-noprompt", "-keystore", path("truststore.p12"), "-alias", "stub",
                    "-file", path("stub.cer")] + store, check=True)


RES_DIRS, PACKAGES = unpack_aars()
app_res = os.path.join(PROJECT, "src/main/res")
FOUND = existing_resources([app_res] + RES_DIRS)
PINNED = write_public_xml(read_r_java(), FOUND)
os.makedirs(path("generated-sources", "r"), exist_ok=True)
command = ["aapt", "package", "-f", "--auto-add-overlay", "-M", os.path.join(PROJECT, "src/main/AndroidManifest.xml"),
           "-I", FRAMEWORK, "-F", path("app-raw.apk"), "-m", "-J", path("generated-sources", "r"),
           "--custom-package", PACKAGES[0], "--extra-packages", ":".join(PACKAGES[1:])]
for res in [app_res, path("gen-res")] + RES_DIRS:
    command += ["-S", res]
subprocess.run(command, check=True)
check_ids(path("app-raw.apk"), PINNED, FOUND)
swap_types(path("app-raw.apk"), path("app.apk"))
os.makedirs(path("test-classes", "com/android/tools"), exist_ok=True)
with open(path("test-classes", "com/android/tools/test_config.properties"), "w") as config:
    config.write("android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=%s\n" % (
        os.path.join(PROJECT, "src/main/AndroidManifest.xml"), path("app.apk"), APP_PACKAGE))
network_settings()
