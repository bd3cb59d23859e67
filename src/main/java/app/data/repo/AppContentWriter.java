/*
 * Serializes AppSession.appContent to JSON with the owning AppRepo's Gson and writes it as UTF-8
 * to app_contents.txt in the context's files directory, replacing whatever the file held. invoke
 * builds a fresh instance through create and runs invokeSuspend once; that body has no suspension
 * point, so the whole write finishes in a single call.
 */
package app.data.repo;

import com.google.gson.Gson;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;

import app.session.AppSession;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;
import kotlin.io.CloseableKt;
import kotlin.Unit;
import kotlin.text.Charsets;

@DebugMetadata(c = "com.tormevan.instabook.data.repo.AppRepo$writeAppContent$2", f = "AppRepo.kt", l = {}, m = "invokeSuspend")
public final class AppContentWriter extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    // The repository whose gson and context the write reads; every copy made by create shares it.
    public final AppRepo this$0;

    public AppContentWriter(AppRepo appRepo, Continuation<? super AppContentWriter> continuation) {
        super(2, (Continuation) continuation);
        this.this$0 = appRepo;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new AppContentWriter(this.this$0, (Continuation) continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((AppContentWriter) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed incoming result is rethrown here, before any file work starts.
        ResultKt.throwOnFailure(result);
        AppRepo appRepo = this.this$0;
        Gson gson = appRepo.gson;
        AppSession.INSTANCE.getClass();
        String json = gson.toJson(AppSession.appContent);
        Intrinsics.checkNotNullExpressionValue(json, "gson.toJson(Constant.appContent)");
        try {
            File file = new File(appRepo.context.getFilesDir(), "app_contents.txt");
            boolean created;
            // An existing file counts as created, so only a createNewFile that returns false
            // reaches the FileNotFoundException below.
            if (!file.exists()) {
                created = file.createNewFile();
            } else {
                created = true;
            }
            if (!created) {
                throw new FileNotFoundException();
            }
            // FileOutputStream opens without append, so the new JSON overwrites the old file; the
            // 8192-character buffer is flushed when closeFinally closes the writer.
            Writer writer = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(file), Charsets.UTF_8), 8192);
            try {
                writer.write(json);
            } catch (Throwable e) {
                // closeFinally still closes the writer and attaches any close error to e as
                // suppressed, so the write failure is what propagates.
                CloseableKt.closeFinally(writer, e);
                throw e;
            }
            CloseableKt.closeFinally(writer, null);
            // Reaching here means created was true, so a successful write always returns Boolean
            // true.
            return created;
        } catch (Throwable e) {
            // Every failure, IOException included, leaves unchanged as an unchecked throw.
            throw sneakyThrow(e);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
