// Runs at 'initialize', after Maven has resolved the dependencies. Maven puts no AAR on a class
// path, so each AAR is unpacked under target/aars and stands on the class paths as its classes.jar.
// Debian's aapt then makes R (for the app and each library package) and the resource package that
// Robolectric loads (target/resources.ap_, named in src/test/resources/.../test_config.properties).
import org.apache.maven.artifact.handler.DefaultArtifactHandler
import java.util.zip.ZipFile
import java.util.zip.ZipOutputStream

def base = project.basedir
def target = new File(project.build.directory)
def aarRoot = new File(target, 'aars')
def jarHandler = new DefaultArtifactHandler('jar')
jarHandler.addedToClasspath = true

def resDirs = []
def packages = new LinkedHashSet<String>()
def idNames = new TreeSet<String>()
project.artifacts.each { a ->
    if (a.type != 'aar') return
    def dir = new File(aarRoot, "${a.groupId}.${a.artifactId}")
    if (!new File(dir, 'AndroidManifest.xml').exists()) {
        dir.mkdirs()
        new ZipFile(a.file).withCloseable { zip ->
            zip.entries().each { e ->
                def out = new File(dir, e.name)
                if (e.directory) { out.mkdirs(); return }
                out.parentFile.mkdirs()
                out.withOutputStream { os -> zip.getInputStream(e).withStream { os << it } }
            }
        }
        // aapt v1 rejects the short <id name="x"/> in values files
        def res = new File(dir, 'res')
        if (res.exists()) res.eachFileRecurse { f ->
            if (f.name.endsWith('.xml') && f.parentFile.name.startsWith('values')) {
                def text = f.getText('UTF-8')
                def fixed = text.replaceAll(/<id name="([^"]+)"\s*\/>/, '<item type="id" name="$1"/>')
                if (fixed != text) f.setText(fixed, 'UTF-8')
            }
        }
    }
    def classes = new File(dir, 'classes.jar')
    if (!classes.exists()) new ZipOutputStream(new FileOutputStream(classes)).close()
    a.file = classes
    a.artifactHandler = jarHandler
    def pkg = new File(dir, 'AndroidManifest.xml').getText('UTF-8') =~ /package\s*=\s*"([^"]+)"/
    if (pkg.find()) packages << pkg.group(1)
    def res = new File(dir, 'res')
    if (res.exists() && res.list().length > 0) resDirs << res.path
    def rTxt = new File(dir, 'R.txt')
    if (rTxt.exists()) rTxt.eachLine { line ->
        def m = line =~ /^int id (\S+) /
        if (m.find()) idNames << m.group(1)
    }
}

// Some library layouts name ids before any file declares them: declare every library id up front.
def idsDir = new File(target, 'aar-ids/values')
idsDir.mkdirs()
new File(idsDir, 'ids.xml').setText('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n' +
        idNames.collect { "    <item type=\"id\" name=\"$it\"/>" }.join('\n') + '\n</resources>\n', 'UTF-8')

def genDir = new File(target, 'generated-sources/aapt')
genDir.mkdirs()
def cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay',
           '-M', new File(base, 'src/main/AndroidManifest.xml').path,
           '-S', new File(base, 'src/main/res').path]
resDirs.each { cmd += ['-S', it] }
cmd += ['-S', idsDir.parentFile.path,
        '--extra-packages', packages.join(':'),
        '-I', project.properties['framework.res'],
        '-J', genDir.path,
        '-F', new File(target, 'resources.ap_').path]
def proc = new ProcessBuilder(cmd).redirectErrorStream(true).start()
def output = proc.inputStream.text
if (proc.waitFor() != 0) throw new IllegalStateException("aapt failed:\n" + output)

project.addCompileSourceRoot(genDir.path)
project.addCompileSourceRoot(new File(base, 'stubs/sdk').path)
project.addTestCompileSourceRoot(new File(base, 'stubs/backend').path)
