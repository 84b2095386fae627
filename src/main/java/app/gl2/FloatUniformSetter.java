/*
 * Deferred GL call that sets one float uniform. The location and value are captured at
 * construction, and glUniform1f applies them when run. That must happen with a current GL context,
 * and it affects whichever program is in use at the time.
 */
package app.gl2;

import android.opengl.GLES20;

public final class FloatUniformSetter implements Runnable {
  
  // *********************************************************************************************
  // PUBLIC PROPERTIES
  // *********************************************************************************************
  
  public final int location;
  public final float value;
  
  // *********************************************************************************************
  // FUNCTIONS
  // *********************************************************************************************
  
  public FloatUniformSetter(int location, float value) {
    this.location = location;
    this.value = value;
  }
  
  @Override
  public final void run() {
    GLES20.glUniform1f(this.location, this.value);
  }
}
