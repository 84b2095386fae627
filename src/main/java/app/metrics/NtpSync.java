/*
 * Fetches network time once with a single SNTP exchange and publishes it into Clock2's static
 * fields. syncTask runs on the one-thread scheduler. It sends a 48-byte client request to
 * pool.ntp.org on port 123 and waits up to 20 seconds for the reply. On success it stores the
 * corrected time and releases syncLatch; on any failure it reschedules itself five minutes later,
 * so waiters stay blocked until an attempt succeeds.
 */
package app.metrics;

import android.os.SystemClock;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import ntp.NtpPacket;

public final class NtpSync {

  public static final ScheduledExecutorService scheduler = Executors.newScheduledThreadPool(1);

  public static String ntpHost;
  public static boolean running = false;

  /**
   * The count of one means the first countDown releases every waiter; later calls have no effect.
   */
  public static final CountDownLatch syncLatch = new CountDownLatch(1);
  public  static final CountDownLatch readyLatch = new CountDownLatch(1);

  public static final Runnable syncTask = new Runnable() {
    @Override
    public void run() {
      // If the clock is already synced, no network call is made, but waiters are still released.
      if (Clock2.synced) {
        syncLatch.countDown();
        return;
      }
      boolean success = false;
      long delay = 0L;
      long syncElapsed = 0L;
      long ntpMs = 0L;
      int soTimeout = (int) 20000L;
      DatagramSocket sock = null;
      try {
        sock = new DatagramSocket();
        // A receive that times out throws, ends up in the catch block and leads to a retry.
        sock.setSoTimeout(soTimeout);
        int port = 123;
        InetAddress inetAddress = InetAddress.getByName("pool.ntp.org");
        byte[] buffer = new byte[48];
        DatagramPacket request = new DatagramPacket(buffer, buffer.length, inetAddress, port);
        // NTP v3, mode client
        buffer[0] = (byte) 0x1B;

        long requestWallTime = System.currentTimeMillis();
        // Both clocks are read together, so the response wall time can be derived from monotonic
        // elapsed time and is not affected by wall-clock changes during the wait.
        long requestElapsed = SystemClock.elapsedRealtime();

        // Transmit time T0 (bytes 40-47)
        long timeSeconds = requestWallTime / 1000L;
        long timeFraction = requestWallTime - timeSeconds * 1000L;
        // 2208988800 is the number of seconds between the NTP epoch of 1900 and the Unix epoch of
        // 1970.
        long timeNtp = timeSeconds + 2208988800L;
        buffer[40] = (byte) (timeNtp >> 24);
        buffer[41] = (byte) (timeNtp >> 16);
        buffer[42] = (byte) (timeNtp >> 8);
        buffer[43] = (byte) (timeNtp >> 0);
        // Milliseconds are scaled to a 32-bit fraction of a second: 500 ms gives 500 * 2^32 / 1000
        // = 0x80000000.
        long fractionNtp = timeFraction * 4294967296L / 1000L;
        buffer[44] = (byte) (fractionNtp >> 24);
        buffer[45] = (byte) (fractionNtp >> 16);
        buffer[46] = (byte) (fractionNtp >> 8);
        buffer[47] = (byte) (Math.random() * 255.0D);
        sock.send(request);

        // The reply is read into the same buffer, overwriting the request.
        DatagramPacket response = new DatagramPacket(buffer, buffer.length);
        sock.receive(response);
        long responseElapsed = SystemClock.elapsedRealtime();
        long responseWallTime = requestWallTime + (responseElapsed - requestElapsed);

        // Offsets 24, 32 and 40 hold the originate, server receive and server transmit timestamps;
        // the arithmetic below mixes them with wall-clock milliseconds.
        long t0 = NtpPacket.readTimestamp(24, buffer);
        long t1 = NtpPacket.readTimestamp(32, buffer);
        long t2 = NtpPacket.readTimestamp(40, buffer);
        long rtt = responseElapsed - requestElapsed;        // local timeline
        long serverProc = t2 - t1;     // server timeline
        delay = rtt - serverProc;
        long remote = (t1 - t0);
        long local = (t2 - responseWallTime);
        // Standard clock-offset average. With t0=1000, t1=1600, t2=1610 and responseWallTime=1020,
        // the offset is (600+590)/2 = 595, so ntpMs is 1615. With rtt 20 and server time 10, delay
        // is 10.
        long offset = (remote + local) / 2L;
        ntpMs = responseWallTime + offset;
        syncElapsed = responseElapsed;
        success = true;
      } catch (Exception e) {
        // ignore
      } finally {
        if (sock != null) sock.close();
      }

      if (success) {
        long half = delay / 2L;
        // All four Clock2 fields are written together under the class lock.
        synchronized (Clock2.class) {
          Clock2.synced = true;
          Clock2.ntpTime = ntpMs;
          Clock2.syncElapsed = syncElapsed;
          // Adding a later elapsedRealtime to this offset gives the network time at that moment;
          // in the example, 1615 - 20 = 1595.
          Clock2.offset = Clock2.ntpTime - Clock2.syncElapsed;
          // results are not used
          SystemClock.elapsedRealtime();
          System.currentTimeMillis();
        }

        // The latch is counted down only after Clock2 has been updated, so released waiters see
        // the new values.
        syncLatch.countDown();
      } else {
        scheduler.schedule(this, 5 * 60L, TimeUnit.SECONDS);
      }
    }
  };
}
