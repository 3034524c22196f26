import java.io.IOException;
import java.nio.file.*;
import java.util.*;
import javax.annotation.processing.*;
import javax.lang.model.SourceVersion;
import javax.lang.model.element.*;
import javax.tools.*;

/**
 * ARouter's route tables (run by exec-maven-plugin after compiling):
 *
 *   java tools/Routes.java <classes dir> <processor jars dir> <generated sources dir> <class path>
 *
 * finds the compiled classes that carry @Route, runs ARouter's own compiler (arouter-compiler)
 * over them as javac does over class names, and compiles the tables it writes
 * (ARouter$$Root/Group/Providers$$app) into the classes dir. The classes with @Interceptor get their
 * table (ARouter$$Interceptors$$app) from the small processor below, in the form arouter-compiler
 * writes it: its own InterceptorProcessor matches the IInterceptor interface by identity, which
 * never holds for a class read from a class file ("A interceptor verify failed").
 */
public class Routes {
    static final String ROUTE = "Lcom/alibaba/android/arouter/facade/annotation/Route;";
    static final String INTERCEPTOR = "com.alibaba.android.arouter.facade.annotation.Interceptor";

    public static void main(String[] a) throws IOException {
        Path classes = Paths.get(a[0]), gen = Paths.get(a[2]);
        String processorPath;
        try (var s = Files.list(Paths.get(a[1]))) {
            processorPath = String.join(java.io.File.pathSeparator, s.map(Path::toString).sorted().toList());
        }
        String classPath = classes + java.io.File.pathSeparator + a[3];
        List<String> routed = new ArrayList<>(), intercepting = new ArrayList<>();
        try (var s = Files.walk(classes)) {
            for (Path p : s.filter(f -> f.toString().endsWith(".class")).toList()) {
                String bytes = new String(Files.readAllBytes(p), java.nio.charset.StandardCharsets.ISO_8859_1);
                String name = classes.relativize(p).toString().replaceAll("\\.class$", "").replace('/', '.');
                if (name.contains("$")) continue;
                if (bytes.contains(ROUTE)) routed.add(name);
                if (bytes.contains("L" + INTERCEPTOR.replace('.', '/') + ";")) intercepting.add(name);
            }
        }
        if (Files.exists(gen))
            try (var s = Files.walk(gen)) { for (Path x : s.sorted(Comparator.reverseOrder()).toList()) Files.delete(x); }
        Files.createDirectories(gen);
        JavaCompiler javac = ToolProvider.getSystemJavaCompiler();
        List<String> process = new ArrayList<>(List.of("-proc:only", "-implicit:none", "-processorpath", processorPath,
            "-classpath", classPath, "-s", gen.toString(), "-AAROUTER_MODULE_NAME=app"));
        process.addAll(routed);
        if (javac.run(null, null, null, process.toArray(new String[0])) != 0) throw new IllegalStateException("arouter-compiler failed");
        if (!intercepting.isEmpty()) {
            var task = javac.getTask(null, null, null, List.of("-proc:only", "-implicit:none", "-classpath", classPath, "-s", gen.toString()), intercepting, null);
            task.setProcessors(List.of(new InterceptorTable()));
            if (!task.call()) throw new IllegalStateException("interceptor table failed");
        }
        List<String> compile = new ArrayList<>(List.of("-proc:none", "-nowarn", "--release", "17", "-classpath", classPath, "-d", classes.toString()));
        try (var s = Files.walk(gen)) { s.filter(f -> f.toString().endsWith(".java")).forEach(f -> compile.add(f.toString())); }
        if (javac.run(null, null, null, compile.toArray(new String[0])) != 0) throw new IllegalStateException("route tables don't compile");
        System.out.printf("routes: %d classes with @Route, %d with @Interceptor, %d table files%n", routed.size(), intercepting.size(), compile.size() - 8);
    }

    /** ARouter$$Interceptors$$app: each @Interceptor class under its priority. */
    static class InterceptorTable extends AbstractProcessor {
        public Set<String> getSupportedAnnotationTypes() { return Set.of(INTERCEPTOR); }
        public SourceVersion getSupportedSourceVersion() { return SourceVersion.latestSupported(); }

        public boolean process(Set<? extends TypeElement> annotations, RoundEnvironment round) {
            StringBuilder puts = new StringBuilder();
            for (TypeElement annotation : annotations)
                for (Element e : round.getElementsAnnotatedWith(annotation))
                    for (AnnotationMirror m : e.getAnnotationMirrors())
                        if (m.getAnnotationType().asElement().equals(annotation))
                            processingEnv.getElementUtils().getElementValuesWithDefaults(m).forEach((k, v) -> {
                                if (k.getSimpleName().contentEquals("priority"))
                                    puts.append("    interceptors.put(" + v.getValue() + ", " + ((TypeElement) e).getQualifiedName() + ".class);\n");
                            });
            if (puts.length() == 0) return true;
            try (var w = processingEnv.getFiler().createSourceFile("com.alibaba.android.arouter.routes.ARouter$$Interceptors$$app").openWriter()) {
                w.write("package com.alibaba.android.arouter.routes;\n\n"
                    + "/**\n * DO NOT EDIT THIS FILE!!! IT WAS GENERATED BY AROUTER. */\n"
                    + "public class ARouter$$Interceptors$$app implements com.alibaba.android.arouter.facade.template.IInterceptorGroup {\n"
                    + "  @Override\n"
                    + "  public void loadInto(java.util.Map<Integer, Class<? extends com.alibaba.android.arouter.facade.template.IInterceptor>> interceptors) {\n"
                    + puts + "  }\n}\n");
            } catch (IOException x) { throw new java.io.UncheckedIOException(x); }
            return true;
        }
    }
}
