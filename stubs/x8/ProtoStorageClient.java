package x8;

import android.content.Context;

import io.reactivex.Maybe;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * Stand-in for In-App Messaging's ProtoStorageClient: one message in a file of the app's files,
 * written with Java serialization. a(type) reads it (empty when there is no file), write(message)
 * replaces it.
 */
public class ProtoStorageClient {
  public final Context context;
  public final String fileName;

  public ProtoStorageClient(Context context, String fileName) {
    this.context = context;
    this.fileName = fileName;
  }

  public <T> Maybe<T> a(Class<T> type) {
    return Maybe.fromCallable(() -> {
      try (ObjectInputStream in = new ObjectInputStream(context.openFileInput(fileName))) {
        return type.cast(in.readObject());
      } catch (FileNotFoundException e) {
        return null;
      }
    });
  }

  public void write(Serializable message) throws IOException {
    try (ObjectOutputStream out = new ObjectOutputStream(context.openFileOutput(fileName, Context.MODE_PRIVATE))) {
      out.writeObject(message);
    }
  }
}
