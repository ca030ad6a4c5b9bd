// Build helper run by gmavenplus in generate-sources (see pom.xml). It
//  1. resolves the Android libraries listed in ${android.dependencies} ("g:a:v"; "!g:a" drops g:a),
//     Gradle-style (the highest requested version wins unless <dependencyManagement> pins it):
//     their Gradle-made POMs name AARs without <type>aar</type>, which plain Maven cannot resolve;
//  2. unpacks every AAR under target/aar/ and puts classes.jar (and jars) on the compile and test
//     class paths, also for AARs Maven resolved itself (androidx.test:monitor from Robolectric);
//  3. runs aapt: R.java for the app and every library package, and target/resources.ap_ (resources APK);
//  4. writes com/android/tools/test_config.properties, through which Robolectric finds them.
import org.apache.maven.artifact.DefaultArtifact as MavenArtifact
import org.apache.maven.artifact.handler.DefaultArtifactHandler
import org.apache.maven.artifact.versioning.ComparableVersion
import org.eclipse.aether.RepositorySystem
import org.eclipse.aether.artifact.DefaultArtifact
import org.eclipse.aether.resolution.ArtifactDescriptorRequest
import org.eclipse.aether.resolution.ArtifactRequest
import javax.xml.parsers.DocumentBuilderFactory
import java.util.zip.ZipFile

def sys = session.container.lookup(RepositorySystem)
def rs = session.repositorySession
def repos = project.remoteProjectRepositories
def resolve = { String coords -> sys.resolveArtifact(rs, new ArtifactRequest(new DefaultArtifact(coords), repos, null)).artifact.file }
def xml = { File f -> DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(f).documentElement }
def unzip = { File zip, File dir ->
  new ZipFile(zip).withCloseable { z ->
    z.entries().each { e ->
      def out = new File(dir, e.name)
      if (e.directory) { out.mkdirs(); return }
      out.parentFile.mkdirs()
      out.withOutputStream { os -> os << z.getInputStream(e) }
    }
  }
}
// AAR res is written for aapt2. For aapt v1: <id name=".."/> becomes <item type="id" .../>, a format on
// a re-used android: attribute goes, and forward references @id/x in layouts become @+id/x.
def aapt1 = { File res ->
  res.eachDir { d ->
    d.eachFileMatch(~/.*\.xml/) { f ->
      f.text = d.name.startsWith('values')
        ? f.text.replaceAll(/<id(\s)/, '<item type="id"$1').replaceAll('</id>', '</item>')
                .replaceAll(/<attr\s[^>]*>/) { tag -> tag.contains('name="android:') ? tag.replaceAll(/\s+format="[^"]*"/, '') : tag }
        : f.text.replace('"@id/', '"@+id/')
    }
  }
}
Map<String, String> managed = [:]
project.dependencyManagement?.dependencies?.each { managed[it.groupId + ':' + it.artifactId] = it.version }
List<String> entries = project.properties['android.dependencies'].trim().split(/\s+/) as List
Set<String> excluded = entries.findAll { it.startsWith('!') }.collect { it.substring(1) } as Set
List<List<String>> roots = entries.findAll { !it.startsWith('!') }.collect { it.split(':') as List }

// 1. resolution
Map<String, List<List<String>>> depsCache = [:]
def deps = { String g, String a, String v ->
  depsCache.computeIfAbsent(g + ':' + a + ':' + v) {
    sys.readArtifactDescriptor(rs, new ArtifactDescriptorRequest(new DefaultArtifact("$g:$a:pom:$v"), repos, null))
       .dependencies.findAll { !it.optional && it.scope in ['compile', 'runtime', ''] }
       .collect { d -> [d.artifact.groupId, d.artifact.artifactId, d.artifact.version.replaceAll(/[\[\]()]/, '').split(',')[0]] }
       .findAll { !((it[0] + ':' + it[1]) in excluded) }
  }
}
Map<String, String> sel = [:]
List<String> order = []
for (int round = 0; round < 20; round++) {
  Map<String, String> req = [:]
  order = []
  def todo = new ArrayDeque(roots)
  while (todo) {
    def (g, a, v) = todo.poll()
    String ga = g + ':' + a
    if (req[ga] == null || new ComparableVersion(v) > new ComparableVersion(req[ga])) req[ga] = v
    if (ga in order) continue
    order << ga
    deps(g, a, managed[ga] ?: sel[ga] ?: v).each { todo << it }
  }
  Map<String, String> next = req.collectEntries { ga, v -> [ga, managed[ga] ?: v] }
  if (next == sel) break
  sel = next
}

// 2. class path
def target = new File(project.build.directory)
def jars = [], resDirs = [], rTxts = [:]
order.each { String ga ->
  def (g, a) = ga.split(':')
  def v = sel[ga]
  boolean isAar = xml(resolve("$g:$a:pom:$v")).getElementsByTagName('packaging').item(0)?.textContent == 'aar'
  def file = resolve("$g:$a:${isAar ? 'aar' : 'jar'}:$v")
  log.info("android dependency $ga:$v ${isAar ? 'aar' : 'jar'}")
  if (!isAar) { jars << [g, a, v, file]; return }
  def dir = new File(target, "aar/$g-$a-$v")
  if (!dir.exists()) { unzip(file, dir); if (new File(dir, 'res').directory) aapt1(new File(dir, 'res')) }
  jars << [g, a, v, new File(dir, 'classes.jar')]
  new File(dir, 'libs').listFiles()?.findAll { it.name.endsWith('.jar') }?.each { jars << [g, a + '-' + it.name, v, it] }
  if (new File(dir, 'res').list()) resDirs << new File(dir, 'res')
  if (new File(dir, 'R.txt').size()) rTxts[xml(new File(dir, 'AndroidManifest.xml')).getAttribute('package')] = new File(dir, 'R.txt')
}
def handler = new DefaultArtifactHandler('jar')
handler.addedToClasspath = true
def added = jars.collect { g, a, v, f ->
  def art = new MavenArtifact(g, a, v, 'compile', 'jar', null, handler)
  art.file = f
  art.resolved = true
  art
}
project.artifacts.findAll { it.type == 'aar' }.each { art ->
  def dir = new File(target, "aar/$art.groupId-$art.artifactId-$art.version")
  if (!dir.exists()) unzip(art.file, dir)
  art.file = new File(dir, 'classes.jar')
  art.artifactHandler = handler
}
Set<String> ours = added.collect { it.groupId + ':' + it.artifactId } as Set
project.resolvedArtifacts = (project.artifacts.findAll { !((it.groupId + ':' + it.artifactId) in ours) } + added) as LinkedHashSet

// 3. aapt (Debian's aapt v1, compiling against API 29's framework-res.apk)
def main = new File(project.basedir, 'src/main')
def manifest = new File(main, 'AndroidManifest.xml')
def genDir = new File(target, 'generated-sources/r')
def apk = new File(target, 'resources.ap_')
genDir.mkdirs()
def cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '-M', manifest.path, '-J', genDir.path, '-F', apk.path,
           '-I', '/usr/share/android-framework-res/framework-res.apk']
([new File(main, 'res')] + resDirs).findAll { it.exists() }.each { cmd += ['-S', it.path] }   // first one wins
if (new File(main, 'assets').exists()) cmd += ['-A', new File(main, 'assets').path]
cmd += ['--output-text-symbols', target.path]
if (!new File('/usr/share/android-framework-res/framework-res.apk').exists())
  throw new IllegalStateException('aapt v1 and framework-res.apk are needed: apt-get install -y aapt android-framework-res')
def proc = cmd.execute()
def err = new StringBuffer()
proc.consumeProcessErrorStream(err)
proc.inputStream.text
if (proc.waitFor() != 0) throw new IllegalStateException("aapt failed:\n$err\n${cmd.join(' ')}")
// R classes of the libraries: their symbols (their R.txt) with the app's values (target/R.txt).
def symbols = { File f -> f.readLines().collectEntries { l -> def (type, cls, name, value) = l.split(' ', 4); [(cls + ' ' + name): [type, value]] } }
def appSymbols = symbols(new File(target, 'R.txt'))
def appPackage = xml(manifest).getAttribute('package')
rTxts.findAll { pkg, f -> pkg != appPackage }.each { pkg, f ->
  def out = new File(genDir, pkg.replace('.', '/') + '/R.java')
  out.parentFile.mkdirs()
  out.withPrintWriter { w ->
    w.println("package $pkg;\n\npublic final class R {")
    symbols(f).keySet().findAll { appSymbols[it] }.groupBy { it.split(' ')[0] }.each { cls, keys ->
      w.println("  public static final class $cls {")
      keys.each { k -> def (type, value) = appSymbols[k]; w.println("    public static final $type ${k.split(' ')[1]} = $value;") }
      w.println('  }')
    }
    w.println('}')
  }
}
project.addCompileSourceRoot(genDir.path)
project.addCompileSourceRoot(new File(project.basedir, 'stubs').path)

// 4. Robolectric's build-system API file
def cfg = new File(project.build.testOutputDirectory, 'com/android/tools/test_config.properties')
cfg.parentFile.mkdirs()
cfg.text = """android_merged_manifest=$manifest.absolutePath
android_resource_apk=$apk.absolutePath
android_custom_package=${xml(manifest).getAttribute('package')}
"""
