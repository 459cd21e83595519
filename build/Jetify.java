/*
 * Copies every entry of each jar named after the first two arguments into the output folder,
 * rewriting pre-AndroidX type names in the UTF-8 constants of each .class entry to their AndroidX
 * names. loadMap fills MAP from the jetifier config first. main then streams each jar in turn,
 * skipping directories, the manifest and signature files. rewrite walks the constant pool and
 * passes each UTF-8 constant through map. MAP must be loaded before any class is rewritten,
 * because map leaves any name it cannot find unchanged.
 */
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.zip.*;

/**
 * Build tool: unzips jars into a class folder and, on the way, rewrites the pre-AndroidX type names
 * (android/support/..., android/arch/...) in each class file's constant pool to their AndroidX names,
 * using the type map of jetifier-core's default.generated.config.
 * Usage: java Jetify.java <jetifier-core.jar> <out dir> <jar>...
 */
public class Jetify {
    /**
     * Group 1 is the outer class path and group 2 is any chain of $Inner suffixes. Only group 1 is
     * looked up, so android/support/v4/app/Fragment$SavedState keeps its $SavedState after the
     * outer name is replaced.
     */
    private static final Pattern TYPE = Pattern.compile("(android/(?:support|arch)/[A-Za-z0-9_/]+)((?:\\$[A-Za-z0-9_]+)*)");
    private static final Map<String, String> MAP = new HashMap<>();

    public static void main(String[] args) throws IOException {
        loadMap(args[0]);
        Path out = Paths.get(args[1]);
        for (int i = 2; i < args.length; i++) {
            try (ZipInputStream zip = new ZipInputStream(new FileInputStream(args[i]))) {
                for (ZipEntry e; (e = zip.getNextEntry()) != null; ) {
                    String name = e.getName();
                    // Signature files are dropped because rewritten class bytes would no longer
                    // match the digests they record.
                    if (e.isDirectory() || name.equals("META-INF/MANIFEST.MF")
                            || name.matches("META-INF/.*\\.(SF|RSA|DSA|EC)")) {
                        continue;
                    }
                    byte[] data = zip.readAllBytes();
                    if (name.endsWith(".class")) {
                        data = rewrite(data);
                    }
                    Path target = out.resolve(name);
                    Files.createDirectories(target.getParent());
                    // An entry with the same path in a later jar overwrites the earlier file,
                    // since Files.write truncates an existing file.
                    Files.write(target, data);
                }
            }
        }
    }

    private static void loadMap(String jar) throws IOException {
        String text;
        try (ZipFile zip = new ZipFile(jar)) {
            text = new String(zip.getInputStream(zip.getEntry("default.generated.config")).readAllBytes(), "UTF-8");
        }
        // Only the text between the "map" key and the "proGuardMap" key is scanned, and every
        // "from": "to" string pair in it becomes a mapping. If either key is missing, or "map"
        // comes after "proGuardMap", substring throws.
        int start = text.indexOf("\"map\"");
        int end = text.indexOf("\"proGuardMap\"");
        Matcher m = Pattern.compile("\"([^\"]+)\"\\s*:\\s*\"([^\"]+)\"").matcher(text.substring(start, end));
        while (m.find()) {
            MAP.put(m.group(1), m.group(2));
        }
    }

    private static String map(String s) {
        Matcher m = TYPE.matcher(s);
        StringBuilder sb = new StringBuilder();
        while (m.find()) {
            String to = MAP.get(m.group(1));
            // Names with no mapping are copied as matched. quoteReplacement stops a $ in the
            // result from being read as a group reference.
            m.appendReplacement(sb, Matcher.quoteReplacement(to == null ? m.group() : to + m.group(2)));
        }
        m.appendTail(sb);
        return sb.toString();
    }

    private static byte[] rewrite(byte[] data) throws IOException {
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(data));
        ByteArrayOutputStream bytes = new ByteArrayOutputStream(data.length + 256);
        DataOutputStream out = new DataOutputStream(bytes);
        // The magic number and the minor and major versions are copied unchanged.
        out.writeInt(in.readInt());
        out.writeInt(in.readInt());
        // The pool count is one more than the number of usable slots, and slot 0 is never stored,
        // so the loop starts at 1.
        int count = in.readUnsignedShort();
        out.writeShort(count);
        for (int i = 1; i < count; i++) {
            int tag = in.readUnsignedByte();
            out.writeByte(tag);
            switch (tag) {
                // readUTF and writeUTF use the same length-prefixed modified UTF-8 form as class
                // files, so a mapped name of a different length just gets a new prefix.
                case 1: out.writeUTF(map(in.readUTF())); break;
                // Long and double constants take two slots, so i is advanced once more.
                case 5: case 6: out.writeLong(in.readLong()); i++; break;
                case 3: case 4: case 9: case 10: case 11: case 12: case 17: case 18: out.writeInt(in.readInt()); break;
                case 7: case 8: case 16: case 19: case 20: out.writeShort(in.readUnsignedShort()); break;
                case 15: out.writeByte(in.readUnsignedByte()); out.writeShort(in.readUnsignedShort()); break;
                // An unknown tag has an unknown size, so the rest of the pool could not be
                // located.
                default: throw new IOException("bad constant pool tag " + tag);
            }
        }
        // Everything after the pool refers to constants by index, so it is copied byte for byte.
        in.transferTo(out);
        out.flush();
        return bytes.toByteArray();
    }
}
