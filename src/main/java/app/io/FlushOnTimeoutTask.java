package app.io;

import app.base2.BaseTask;

import java.io.IOException;

public final class FlushOnTimeoutTask extends BaseTask {
  public final Session owner;

  public FlushOnTimeoutTask(String name, Session owner) {
    super(name, true);
    this.owner = owner;
  }

  @Override
  public long flush() {
    // Writes a ping frame; an I/O failure is reported to the owner.
    try {
      owner.writer.ping(false, 2, 0);
    } catch (IOException e) {
      // Because the failure goes to the owner, flush never throws IOException to its caller.
      owner.failConnection(e);
    }
    // The result is always -1, whether or not the ping succeeded.
    return -1L;
  }
}
