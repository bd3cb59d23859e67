/*
 * Stand-in for Amazon S3 as the app's AWS SDK calls it with a path-style endpoint
 * (http://127.0.0.1:PORT/s3/): PUT, GET (plain or presigned), HEAD and DELETE of objects, listing
 * by prefix and multi-object delete. Objects are kept as files in a folder (system property
 * stubs.s3.dir, else a temporary folder).
 */
package stubs;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HexFormat;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

public final class S3Store {
    static final String BUCKET = "photos";

    final Path root;

    S3Store() throws IOException {
        String dir = System.getProperty("stubs.s3.dir");
        root = dir != null ? Files.createDirectories(Path.of(dir)) : Files.createTempDirectory("s3-stub");
    }

    /** Whether an object of the bucket exists under this key. */
    public boolean exists(String key) {
        return key != null && Files.isRegularFile(root.resolve(BUCKET).resolve(key).normalize());
    }

    void handle(StubServer.Call call) throws IOException {
        // Signatures in Authorization headers and presigned URLs are never checked here, whereas
        // S3 answers a bad or expired signature with 403.
        String rest = call.path.substring("/s3/".length());
        int slash = rest.indexOf('/');
        String bucket = slash < 0 ? rest : rest.substring(0, slash);
        String key = slash < 0 ? "" : rest.substring(slash + 1);
        Path dir = root.resolve(bucket);
        Path file = dir.resolve(key).normalize();
        if (!file.startsWith(dir)) {
            call.send(400, null, new byte[0]);
            return;
        }
        if (key.isEmpty()) {
            if (call.method.equals("POST") && call.query.containsKey("delete")) deleteMany(call, dir);
            else if (call.method.equals("GET")) list(call, bucket, dir);
            else if (call.method.equals("PUT")) {
                Files.createDirectories(dir);
                call.send(200, null, new byte[0]);
            }
            return;
        }
        switch (call.method) {
            case "PUT" -> {
                byte[] body = unchunk(call);
                // Missing bucket folders are made on demand, whereas S3 answers a put into a
                // bucket that does not exist with 404 NoSuchBucket.
                Files.createDirectories(file.getParent());
                Files.write(file, body);
                call.ex.getResponseHeaders().set("ETag", "\"" + md5(body) + "\"");
                call.send(200, null, new byte[0]);
            }
            case "GET", "HEAD" -> {
                if (!Files.isRegularFile(file)) {
                    error(call, 404, "NoSuchKey");
                    return;
                }
                byte[] data = Files.readAllBytes(file);
                call.ex.getResponseHeaders().set("ETag", "\"" + md5(data) + "\"");
                if (call.method.equals("HEAD")) {
                    call.ex.getResponseHeaders().set("Content-Length", String.valueOf(data.length));
                    call.sent = true;
                    call.ex.sendResponseHeaders(200, -1);
                } else {
                    // The content type is guessed from the key's ending (PNG, else JPEG) and any
                    // Range header is ignored, whereas S3 returns the Content-Type stored at
                    // upload and only the requested bytes.
                    call.send(200, key.endsWith(".png") ? "image/png" : "image/jpeg", data);
                }
            }
            case "DELETE" -> {
                Files.deleteIfExists(file);
                call.send(204, null, new byte[0]);
            }
            default -> error(call, 405, "MethodNotAllowed");
        }
    }

    /**
     * The data of a put: the SDK signs each chunk of a streamed upload ("<hex size>;chunk-signature=
     * ...\r\n<data>\r\n", ending with a chunk of size 0); plain bodies pass unchanged.
     */
    private static byte[] unchunk(StubServer.Call call) {
        String sha = call.ex.getRequestHeaders().getFirst("x-amz-content-sha256");
        if (sha == null || !sha.startsWith("STREAMING-")) return call.body;
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        byte[] b = call.body;
        int i = 0;
        while (i < b.length) {
            int eol = i;
            while (eol + 1 < b.length && !(b[eol] == '\r' && b[eol + 1] == '\n')) eol++;
            String header = new String(b, i, eol - i, java.nio.charset.StandardCharsets.US_ASCII);
            // The chunk signature after the semicolon is dropped unchecked, whereas S3 verifies
            // each chunk's signature and rejects a mismatch.
            int size = Integer.parseInt(header.split(";")[0].trim(), 16);
            if (size == 0) break;
            out.write(b, eol + 2, size);
            i = eol + 2 + size + 2;
        }
        return out.toByteArray();
    }

    private void list(StubServer.Call call, String bucket, Path dir) throws IOException {
        String prefix = call.query.getOrDefault("prefix", "");
        StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?><ListBucketResult><Name>")
                .append(bucket).append("</Name><Prefix>").append(prefix).append("</Prefix><IsTruncated>false</IsTruncated>");
        if (Files.isDirectory(dir)) {
            try (Stream<Path> files = Files.walk(dir)) {
                for (Path p : (Iterable<Path>) files.filter(Files::isRegularFile).sorted()::iterator) {
                    String key = dir.relativize(p).toString().replace('\\', '/');
                    if (!key.startsWith(prefix)) continue;
                    xml.append("<Contents><Key>").append(key).append("</Key><Size>").append(Files.size(p))
                            .append("</Size><ETag>&quot;").append(md5(Files.readAllBytes(p))).append("&quot;</ETag></Contents>");
                }
            }
        }
        call.send(200, "application/xml", xml.append("</ListBucketResult>").toString().getBytes(StandardCharsets.UTF_8));
    }

    private void deleteMany(StubServer.Call call, Path dir) throws IOException {
        StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?><DeleteResult>");
        Matcher m = Pattern.compile("<Key>([^<]*)</Key>").matcher(call.text());
        while (m.find()) {
            Path file = dir.resolve(m.group(1)).normalize();
            if (file.startsWith(dir)) Files.deleteIfExists(file);
            xml.append("<Deleted><Key>").append(m.group(1)).append("</Key></Deleted>");
        }
        call.send(200, "application/xml", xml.append("</DeleteResult>").toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void error(StubServer.Call call, int code, String name) throws IOException {
        String xml = "<?xml version=\"1.0\" encoding=\"UTF-8\"?><Error><Code>" + name + "</Code><Message>" + name
                + "</Message></Error>";
        call.send(code, "application/xml", xml.getBytes(StandardCharsets.UTF_8));
    }

    static String md5(byte[] data) {
        try {
            return HexFormat.of().formatHex(MessageDigest.getInstance("MD5").digest(data));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    List<String> keys() throws IOException {
        Path dir = root.resolve(BUCKET);
        if (!Files.isDirectory(dir)) return List.of();
        try (Stream<Path> files = Files.walk(dir)) {
            return files.filter(Files::isRegularFile).map(p -> dir.relativize(p).toString()).sorted().toList();
        }
    }
}
