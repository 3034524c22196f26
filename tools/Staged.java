import java.io.IOException;
import java.nio.file.*;
import java.util.*;

/**
 * The staged build (run by exec-maven-plugin before compiling):
 *
 *   java tools/Staged.java <src/main/java> <staged.txt> <out dir>
 *
 * mirrors every file of src/main/java into <out dir> as a hard link (a copy where links fail),
 * except the files that staged.txt names (paths relative to the root, one a line, # comments),
 * so that the compilers see the tree less the files kept out for now.
 */
public class Staged {
    public static void main(String[] a) throws IOException {
        Path src = Paths.get(a[0]).toAbsolutePath().normalize(), out = Paths.get(a[2]);
        Path root = src.getParent().getParent().getParent();
        Set<String> kept = new HashSet<>();
        for (String line : Files.readAllLines(Paths.get(a[1]))) {
            line = line.replaceAll("#.*", "").trim();
            if (!line.isEmpty()) kept.add(line);
        }
        if (Files.exists(out))
            try (var s = Files.walk(out)) { for (Path x : s.sorted(Comparator.reverseOrder()).toList()) Files.delete(x); }
        int n = 0, left = 0;
        try (var s = Files.walk(src)) {
            for (Path f : s.filter(Files::isRegularFile).toList()) {
                if (kept.contains(root.relativize(f).toString())) { left++; continue; }
                Path t = out.resolve(src.relativize(f).toString());
                Files.createDirectories(t.getParent());
                try { Files.createLink(t, f); } catch (IOException | UnsupportedOperationException e) { Files.copy(f, t); }
                n++;
            }
        }
        System.out.printf("staged sources: %d files in the build, %d kept out by staged.txt%n", n, left);
    }
}
