// Stand-in for the game's own server (the real one is not rebuilt): a small HTTP server on this
// machine that tests start. It serves the picture zips of the download prompt and receives
// feedback. It listens on the address of the app's one server setting, R.string.server_url.
package server;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public final class GameServer {
    private final HttpServer http;
    // The server's copy of the puzzles (maintable) and its folder of <name>.webp pictures.
    private final File puzzleDb;
    private final File pictures;
    // Each feedback post received, as its form fields.
    public final List<Map<String, String>> feedback = Collections.synchronizedList(new ArrayList<Map<String, String>>());

    private GameServer(HttpServer http, File puzzleDb, File pictures) {
        this.http = http;
        this.puzzleDb = puzzleDb;
        this.pictures = pictures;
    }

    // baseUrl is the app's server_url; the port may still be held by a server that is stopping
    // (or by another test run), so binding is retried for a while.
    public static GameServer start(String baseUrl, File puzzleDb, File pictures) throws IOException, InterruptedException {
        URI base = URI.create(baseUrl);
        HttpServer http = null;
        for (int i = 0; http == null; i++) {
            try {
                http = HttpServer.create(new InetSocketAddress(base.getHost(), base.getPort()), 0);
            } catch (BindException e) {
                if (i == 120) throw e;
                Thread.sleep(500);
            }
        }
        GameServer server = new GameServer(http, puzzleDb, pictures);
        http.createContext(base.getPath() + "crossword/post_page/missingdata.php", server::sendPictures);
        http.createContext(base.getPath() + "crossword/post_page/feedback.php", server::receiveFeedback);
        http.start();
        return server;
    }

    public void stop() {
        http.stop(0);
    }

    // GET ...missingdata.php?firstid=&lastid=&emailid= : a zip of the img1/img2 pictures of the
    // puzzles firstid..lastid, each entry named <name>.webp.
    private void sendPictures(HttpExchange exchange) throws IOException {
        Map<String, String> query = parse(exchange.getRequestURI().getRawQuery());
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ZipOutputStream zip = new ZipOutputStream(bytes);
        SQLiteDatabase db = SQLiteDatabase.openDatabase(puzzleDb.getPath(), null, SQLiteDatabase.OPEN_READONLY);
        Cursor cursor = db.rawQuery("select img1, img2 from maintable where id between ? and ?",
                new String[]{query.get("firstid"), query.get("lastid")});
        while (cursor.moveToNext()) {
            for (int i = 0; i < 2; i++) {
                File picture = new File(pictures, cursor.getString(i) + ".webp");
                if (picture.exists()) {
                    zip.putNextEntry(new ZipEntry(picture.getName()));
                    zip.write(Files.readAllBytes(picture.toPath()));
                    zip.closeEntry();
                }
            }
        }
        cursor.close();
        db.close();
        zip.close();
        answer(exchange, 200, bytes.toByteArray());
    }

    // POST ...feedback.php with form fields (feedback, email, version).
    private void receiveFeedback(HttpExchange exchange) throws IOException {
        if (!exchange.getRequestMethod().equals("POST")) {
            answer(exchange, 405, new byte[0]);
            return;
        }
        InputStream input = exchange.getRequestBody();
        feedback.add(parse(new String(input.readAllBytes(), "UTF-8")));
        answer(exchange, 200, "1".getBytes("UTF-8"));
    }

    private static void answer(HttpExchange exchange, int code, byte[] body) throws IOException {
        exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        OutputStream output = exchange.getResponseBody();
        output.write(body);
        output.close();
    }

    private static Map<String, String> parse(String form) throws IOException {
        Map<String, String> fields = new HashMap<>();
        if (form == null) return fields;
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                fields.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return fields;
    }
}
