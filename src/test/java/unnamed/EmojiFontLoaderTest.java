/*
 * Robolectric tests of loading an emoji font through MultiTaskRunnable type 17, with a
 * FileFontProvider serving a file written during the test. Each load sets the callback, runs the
 * task on the test thread and requires the callback to be cleared afterwards. results collects
 * whatever reached onLoaded or onFailed, in order.
 */
package unnamed;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class EmojiFontLoaderTest {
    @Rule
    public final TemporaryFolder folder = new TemporaryFolder();

    private final List<Object> results = new ArrayList<>();
    private final EmojiLoadCallback callback = new EmojiLoadCallback() {
        @Override
        public void onLoaded(EmojiMetadataRepository repository) {
            results.add(repository);
        }

        @Override
        public void onFailed(Throwable throwable) {
            results.add(throwable);
        }
    };

    /** An sfnt with one table: a meta table holding Emji data "EMOJ", or another table. */
    private File font(String tableTag) throws Exception {
        // The 60 bytes are laid out as a 12-byte header, one 16-byte table record ending at 28, a
        // 16-byte meta header, one 12-byte data map and 4 data bytes.
        ByteBuffer b = ByteBuffer.allocate(60);
        b.putInt(0x00010000).putShort((short) 1).putShort((short) 16).putShort((short) 0).putShort((short) 0);
        // The record places the table at offset 28 with length 32, so MetadataReader finds the
        // meta header at 28.
        b.put(tableTag.getBytes("US-ASCII")).putInt(0).putInt(28).putInt(32);
        b.putInt(1).putInt(0).putInt(0).putInt(1);
        // The map offset 28 counts from the meta table, so the data starts at 28 + 28 = 56 and its
        // length of 4 ends at the buffer's end.
        b.put("Emji".getBytes("US-ASCII")).putInt(28).putInt(4).put("EMOJ".getBytes("US-ASCII"));
        File file = folder.newFile();
        Files.write(file.toPath(), b.array());
        return file;
    }

    private EmojiFontLoader load(FontRequestProvider provider) {
        EmojiFontLoader loader = new EmojiFontLoader(RuntimeEnvironment.getApplication(), provider);
        loader.loadCallback = callback;
        new MultiTaskRunnable(17, loader).run();
        // Every load must leave loadCallback null, whether it succeeds or fails.
        assertNull(loader.loadCallback);
        return loader;
    }

    @Test
    public void loadsTypefaceAndEmojiMetadata() throws Exception {
        load(new FileFontProvider(font("meta")));
        EmojiMetadataRepository repository = (EmojiMetadataRepository) results.get(0);
        assertNotNull(repository.typeface);
        byte[] data = new byte[4];
        repository.metadata.data.get(data);
        assertEquals("EMOJ", new String(data, "US-ASCII"));
    }

    @Test
    public void failuresReachOnFailedAndCleanUp() throws Exception {
        // A missing file makes the provider report result code 1, and that code appears in the
        // message.
        load(new FileFontProvider(new File(folder.getRoot(), "missing.ttf")));
        assertEquals("fetchFonts result is not OK. (1)", ((Throwable) results.get(0)).getMessage());
        // An sfnt whose only table isn't meta makes MetadataReader throw IOException, which
        // reaches onFailed.
        load(new FileFontProvider(font("head")));
        assertTrue(results.get(1) instanceof java.io.IOException);

        int[] asked = new int[1];
        // No callback is set here, so the task must not ask the provider and must add no result.
        EmojiFontLoader cleared = new EmojiFontLoader(RuntimeEnvironment.getApplication(), context -> {
            asked[0]++;
            return null;
        });
        new MultiTaskRunnable(17, cleared).run();
        assertEquals(0, asked[0]);
        assertEquals(2, results.size());
    }
}
