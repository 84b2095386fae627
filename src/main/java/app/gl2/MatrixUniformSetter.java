/*
 * Deferred GL call that uploads one 4x4 matrix uniform when run, untransposed, read from offset 0,
 * so the array needs at least 16 floats.
 */
package app.gl2;

import android.opengl.GLES20;

public final class MatrixUniformSetter implements Runnable {

  // *********************************************************************************************
  // PUBLIC PROPERTIES
  // *********************************************************************************************
  
  public final int location;
  public final float[] matrix;
  
  // *********************************************************************************************
  // FUNCTIONS
  // *********************************************************************************************
  
  public MatrixUniformSetter(int location, float[] matrix) {
    this.location = location;
    // The array is kept by reference, so it is uploaded with whatever it holds when run executes.
    this.matrix = matrix;
  }
  
  @Override
  public final void run() {
    float[] matrix = this.matrix;
    GLES20.glUniformMatrix4fv(this.location, 1, false, matrix, 0);
  }
}
