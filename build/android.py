#!/usr/bin/env python3
"""The Android steps of the Maven build, run by exec-maven-plugin (see pom.xml and README.md).

  resources     unpack the AARs' classes into target/aar-classes, make their res/ readable to
                Debian's aapt, link all resources into R classes and target/app.ap_, and write the
                test_config.properties that Robolectric reads.
  compile       Kotlin (with the kotlin-android-extensions plugin), then Java, into target/classes.
  test-compile  the same for src/test into target/test-classes.

Source files listed in build/out-of-build.txt (and folders, ending in /) are left out of the
compile.
"""
import glob, hashlib, io, os, re, shutil, subprocess, sys, zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
T = os.environ.get("ANDROID_BUILD_DIR", os.path.join(ROOT, "target"))
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
PACKAGE = "co.jp.selvanex.slash"
MANIFEST = os.path.join(ROOT, "src/main/AndroidManifest.xml")
APP_RES = os.path.join(ROOT, "src/main/res")
# The project holds its own androidx/swiperefreshlayout/R.java.
OWN_R = {"androidx.swiperefreshlayout"}
INLINE = re.compile(r'<aapt:attr\s+name="([^"]+)"\s*>((?:(?!<aapt:attr).)*?)</aapt:attr>', re.S)
FOLDER = {"objectAnimator": "animator", "animator": "animator", "set": "animator",
          "propertyValuesHolder": "animator", "pathInterpolator": "interpolator"}


def run(cmd):
    print("+", " ".join(cmd[:6]), "..." if len(cmd) > 6 else "", flush=True)
    if subprocess.run(cmd).returncode:
        sys.exit(1)


def read(path):
    with open(path) as f:
        return f.read().strip()


def stamp_ok(name, inputs):
    """True when the inputs are unchanged since the last run of the step `name`."""
    h = hashlib.sha1()
    for p in inputs:
        st = os.stat(p)
        h.update(f"{p}:{st.st_size}:{st.st_mtime_ns}\n".encode())
    path = os.path.join(T, f".{name}.stamp")
    if os.path.exists(path) and read(path) == h.hexdigest():
        print(f"{name}: up to date")
        return True, path, h.hexdigest()
    return False, path, h.hexdigest()


def files(top, exts):
    out = []
    for d, _, names in os.walk(top):
        out += [os.path.join(d, n) for n in names if n.endswith(exts)]
    return sorted(out)


def fix_library_xml(rel, text, res_dir, base):
    """Old aapt reads neither new-style ids, re-declared android: attr formats, '@id/' before
    the id is declared, nor inline <aapt:attr> resources: rewrite them."""
    if rel.startswith("values"):
        text = re.sub(r'<id\s+name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
        text = re.sub(r'<attr\s+format="[^"]*"\s+(name="android:)', r"<attr \1", text)
        text = re.sub(r'(<attr\s+name="android:[^"]+")\s+format="[^"]*"', r"\1", text)
        return text
    text = text.replace('"@id/', '"@+id/')
    n = 0
    while True:
        m = INLINE.search(text)
        if not m:
            return text
        attr, body = m.group(1), m.group(2).strip()
        root = re.match(r"<([\w:-]+)", body).group(1)
        folder = FOLDER.get(root, "drawable")
        name = f"{base}_inline_{n}"
        n += 1
        ns = ' xmlns:android="http://schemas.android.com/apk/res/android"'
        if "aapt:" in body:
            ns += ' xmlns:aapt="http://schemas.android.com/aapt"'
        if "app:" in body:
            ns += ' xmlns:app="http://schemas.android.com/apk/res-auto"'
        body = re.sub(r"^<([\w:-]+)", lambda k: "<" + k.group(1) + ns, body, count=1)
        os.makedirs(os.path.join(res_dir, folder), exist_ok=True)
        with open(os.path.join(res_dir, folder, name + ".xml"), "w") as f:
            f.write('<?xml version="1.0" encoding="utf-8"?>\n' + body + "\n")
        head = text[:m.start()]
        tag = head.rfind("<")
        close = head.rfind(">")
        head = head[:close] + f' {attr}="@{folder}/{name}"' + head[close:]
        assert tag < close
        text = head + text[m.end():]


def resources():
    aars = [p for p in read(os.path.join(T, "aar.classpath")).split(os.pathsep) if p]
    app_res = files(APP_RES, ("",))
    ok, stamp, digest = stamp_ok("resources", aars + app_res + [MANIFEST, __file__])
    if ok:
        return
    for d in ("aar-classes", "aar-res", "generated-sources/r"):
        shutil.rmtree(os.path.join(T, d), ignore_errors=True)
    classes = os.path.join(T, "aar-classes")
    os.makedirs(classes)
    lib_res, packages = [], []
    for aar in sorted(aars):
        name = os.path.basename(aar)[:-4]
        res_dir = os.path.join(T, "aar-res", name)
        with zipfile.ZipFile(aar) as z:
            for entry in z.namelist():
                if entry == "classes.jar" or (entry.startswith("libs/") and entry.endswith(".jar")):
                    with zipfile.ZipFile(io.BytesIO(z.read(entry))) as jar:
                        for e in jar.namelist():
                            if not e.endswith("/") and not e.startswith("META-INF/MANIFEST"):
                                jar.extract(e, classes)
                elif entry.startswith("res/") and not entry.endswith("/"):
                    rel = entry[4:]
                    data = z.read(entry)
                    out = os.path.join(res_dir, rel)
                    os.makedirs(os.path.dirname(out), exist_ok=True)
                    if rel.endswith(".xml"):
                        base = os.path.basename(rel)[:-4].replace("-", "_")
                        data = fix_library_xml(rel, data.decode("utf-8"), res_dir, base).encode("utf-8")
                    with open(out, "wb") as f:
                        f.write(data)
            manifest = z.read("AndroidManifest.xml").decode("utf-8") if "AndroidManifest.xml" in z.namelist() else ""
        pkg = re.search(r'package="([^"]+)"', manifest)
        if os.path.isdir(res_dir):
            lib_res.append(res_dir)
            if pkg and pkg.group(1) not in OWN_R:
                packages.append(pkg.group(1))
    gen = os.path.join(T, "generated-sources/r")
    os.makedirs(gen, exist_ok=True)
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "-J", gen, "-M", MANIFEST,
           "-I", FRAMEWORK, "-F", os.path.join(T, "app.ap_"), "-S", APP_RES]
    for d in lib_res:
        cmd += ["-S", d]
    cmd += ["--extra-packages", ":".join(sorted(set(packages)))]
    run(cmd)
    tools = os.path.join(T, "test-classes/com/android/tools")
    os.makedirs(tools, exist_ok=True)
    with open(os.path.join(tools, "test_config.properties"), "w") as f:
        f.write(f"android_merged_manifest={MANIFEST}\n"
                f"android_resource_apk={os.path.join(T, 'app.ap_')}\n"
                f"android_custom_package={PACKAGE}\n")
    with open(stamp, "w") as f:
        f.write(digest)


def excluded():
    path = os.environ.get("OUT_OF_BUILD", os.path.join(ROOT, "build/out-of-build.txt"))
    lines = [l.strip() for l in open(path)] if os.path.exists(path) else []
    return [os.path.join(ROOT, l) for l in lines if l and not l.startswith("#")]


def compile_sources(name, source_dirs, out, classpath):
    skip = excluded()
    srcs = [p for d in source_dirs for p in files(d, (".kt", ".java"))
            if not any(p == s or (s.endswith("/") and p.startswith(s)) for s in skip)]
    ok, stamp, digest = stamp_ok(name, srcs + classpath_files(classpath) + [__file__])
    if ok:
        return
    shutil.rmtree(out, ignore_errors=True)
    os.makedirs(out)
    cp = os.pathsep.join(classpath)
    kotlin = [p for p in srcs if p.endswith(".kt")]
    java = [p for p in srcs if p.endswith(".java")]
    if kotlin:
        args = os.path.join(T, f"{name}.kotlin.args")
        with open(args, "w") as f:
            f.write("\n".join(['-classpath', f'"{cp}"', "-d", f'"{out}"', "-jvm-target", "1.8",
                               "-no-stdlib", "-no-reflect", "-nowarn", "-Xskip-metadata-version-check",
                               "-Xnullability-annotations=@androidx.annotation:warn",
                               "-Xnullability-annotations=@android.annotation:warn",
                               "-Xplugin=" + os.path.join(T, "kotlinc-plugins/kotlin-android-extensions.jar"),
                               "-P", "plugin:org.jetbrains.kotlin.android:package=" + PACKAGE,
                               "-P", f'"plugin:org.jetbrains.kotlin.android:variant=main;{APP_RES}"']
                              + [f'"{p}"' for p in srcs]))
        run(["java", "-Xmx4g", "-cp", os.pathsep.join(glob.glob(os.path.join(T, "kotlinc/*.jar"))),
             "org.jetbrains.kotlin.cli.jvm.K2JVMCompiler", "@" + args])
    if java:
        args = os.path.join(T, f"{name}.java.args")
        with open(args, "w") as f:
            f.write("\n".join(["-nowarn", "-encoding", "UTF-8", "-proc:none", "--release", "11",
                               "-d", out, "-cp", out + os.pathsep + cp] + java))
        run(["javac", "-J-Xmx3g", "@" + args])
    for d in source_dirs:  # data files beside stand-in sources (e.g. the backend's content)
        for p in files(d, (".json",)):
            dest = os.path.join(out, os.path.relpath(p, d))
            os.makedirs(os.path.dirname(dest), exist_ok=True)
            shutil.copy(p, dest)
    with open(stamp, "w") as f:
        f.write(digest)


def classpath_files(cp):
    out = []
    for p in cp:
        out += files(p, (".class", ".kt", ".java")) if os.path.isdir(p) else [p] if os.path.exists(p) else []
    return out


def main(step):
    aar = os.path.join(T, "aar-classes")
    if step == "resources":
        resources()
    elif step == "compile":
        cp = read(os.path.join(T, "compile.classpath")).split(os.pathsep) + [aar]
        compile_sources("compile", [os.path.join(ROOT, "src/main/java"), os.path.join(ROOT, "stubs"),
                                    os.path.join(T, "generated-sources/r")], os.path.join(T, "classes"), cp)
    elif step == "test-compile":
        # test-parameter-injector carries Kotlin 2 metadata that Kotlin 1.7 can't read; no test uses it.
        cp = [os.path.join(T, "classes")] + [p for p in read(os.path.join(T, "test.classpath")).split(os.pathsep)
                                             if "test-parameter-injector" not in p] + [aar]
        test_src = os.path.join(ROOT, "src/test/java")
        if os.path.isdir(test_src):
            compile_sources("test-compile", [test_src], os.path.join(T, "test-classes-compiled"), cp)
            copy_tree(os.path.join(T, "test-classes-compiled"), os.path.join(T, "test-classes"))
    else:
        sys.exit(f"unknown step {step}")


def copy_tree(src, dst):
    for p in files(src, ("",)):
        dest = os.path.join(dst, os.path.relpath(p, src))
        os.makedirs(os.path.dirname(dest), exist_ok=True)
        shutil.copy2(p, dest)


if __name__ == "__main__":
    main(sys.argv[1])
