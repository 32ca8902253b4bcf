// Pins the ids of a committed R.java in aapt v1 via a generated public.xml.
//   java PublicXml.java gen    <aapt-dump-resources.txt> <out public.xml> <R.java>...
//   java PublicXml.java verify <R.txt from aapt --output-text-symbols> <R.java>...
// aapt v1 keeps type 0x01 for attr: attr entries of another type id (a library R's) are left unpinned.
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;

public class PublicXml {
  /**
   * Matches any class header, so each nested per-type class, such as layout or attr, sets the
   * current type.
   */
  static final Pattern CLASS = Pattern.compile("\\bclass\\s+(\\w+)\\s*\\{");
  static final Pattern FIELD = Pattern.compile("\\bstatic\\s+(?:final\\s+)?int\\s+(\\w+)\\s*=\\s*(0x[0-9a-fA-F]+)\\s*;");

  /** type -> (field name -> id), styleable skipped. */
  static Map<String, Map<String, Integer>> parseRJava(Path p) throws Exception {
    Map<String, Map<String, Integer>> out = new TreeMap<>();
    String type = null;
    for (String line : Files.readAllLines(p)) {
      Matcher c = CLASS.matcher(line);
      // The outer R class is skipped. Braces are not tracked, so a field belongs to the last class
      // header above it.
      if (c.find() && !c.group(1).equals("R")) { type = c.group(1); continue; }
      Matcher f = FIELD.matcher(line);
      while (type != null && !type.equals("styleable") && f.find())
        out.computeIfAbsent(type, k -> new TreeMap<>()).put(f.group(1), (int) Long.parseLong(f.group(2).substring(2), 16));
    }
    return out;
  }

  public static void main(String[] a) throws Exception {
    Map<String, Map<String, Integer>> r = new TreeMap<>();
    // R.java paths follow the mode's fixed arguments, from index 3 for gen and index 2 for verify;
    // if two files define one field, the later id wins.
    for (int i = a[0].equals("gen") ? 3 : 2; i < a.length; i++)
      for (var t : parseRJava(Paths.get(a[i])).entrySet())
        for (var e : t.getValue().entrySet())
          if (!t.getKey().equals("attr") || (e.getValue() & 0xff0000) == 0x010000)
            r.computeIfAbsent(t.getKey(), k -> new TreeMap<>()).put(e.getKey(), e.getValue());
    if (a[0].equals("gen")) {
      // "spec resource 0x7f140009 com.example.spike:style/AppTheme.Sheet: flags=..."
      Pattern spec = Pattern.compile("spec resource 0x[0-9a-f]+ [\\w.]+:(\\w+)/([^:\\s]+):");
      Map<String, String> real = new HashMap<>(); // "type/name_with_underscores" -> real name
      for (String line : Files.readAllLines(Paths.get(a[1]))) {
        Matcher m = spec.matcher(line);
        // For the sample line above, group 1 is style and group 2 is AppTheme.Sheet, stored under
        // style/AppTheme_Sheet, the form R.java uses; a later duplicate line replaces it.
        if (m.find()) real.put(m.group(1) + "/" + m.group(2).replace('.', '_'), m.group(2));
      }
      StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
      int pinned = 0, skipped = 0;
      for (var t : r.entrySet())
        for (var e : t.getValue().entrySet()) {
          String name = real.get(t.getKey() + "/" + e.getKey());
          // A field that the dump never lists gets no public entry.
          if (name == null) { skipped++; continue; }
          sb.append(String.format("  <public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>%n", t.getKey(), name, e.getValue()));
          pinned++;
        }
      sb.append("</resources>\n");
      // The output folder is made first, since writeString does not create folders.
      Files.createDirectories(Paths.get(a[2]).getParent());
      Files.writeString(Paths.get(a[2]), sb.toString());
      System.out.println("public.xml: pinned " + pinned + ", skipped " + skipped + " (named in R.java, not defined)");
    } else {
      // R.txt lines: "int layout activity_home 0x7f0d001c"
      Map<String, Integer> got = new HashMap<>();
      for (String line : Files.readAllLines(Paths.get(a[1]))) {
        String[] s = line.split(" ");
        // Only four-field int lines with a hex value count; int[] styleable lines fail the first
        // test.
        if (s.length == 4 && s[0].equals("int") && s[3].startsWith("0x")) got.put(s[1] + "/" + s[2], (int) Long.parseLong(s[3].substring(2), 16));
      }
      int bad = 0, ok = 0;
      for (var t : r.entrySet())
        for (var e : t.getValue().entrySet()) {
          Integer g = got.get(t.getKey() + "/" + e.getKey());
          // Names that aapt did not emit are ignored, so only names on both sides are compared.
          if (g == null) continue;
          if (g.intValue() != e.getValue()) { System.err.printf("MISMATCH %s/%s R.java=0x%08x aapt=0x%08x%n", t.getKey(), e.getKey(), e.getValue(), g); bad++; } else ok++;
        }
      System.out.println("verify: " + ok + " ids match the committed R.java, " + bad + " mismatches");
      if (bad > 0) System.exit(1);
    }
  }
}
