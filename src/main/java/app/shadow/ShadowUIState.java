/*
 * Immutable shadow settings made of an enabled flag, x and y values, and a blur value. Changes
 * produce new instances through copy or the with methods, and equals and hashCode cover all four
 * fields.
 */
package app.shadow;

public final class ShadowUIState {
   public final boolean isEnabled;
   public final int x;
   public final int y;
   public final int blur;

   public ShadowUIState(boolean isEnabled, int x, int y, int blur) {
      this.isEnabled = isEnabled;
      this.x = x;
      this.y = y;
      this.blur = blur;
   }

   // mask bits pick the values kept from the given state; isEnabled otherwise resets to false
   public static ShadowUIState copy(ShadowUIState state, int x, int y, int blur, int mask) {
      // For example, a state of (true,5,7,9) with x 1, y 2, blur 3 and mask 6 keeps x and y from
      // the state, takes blur 3 and sets isEnabled to false, giving (false,5,7,3).
      boolean isEnabled = (mask & 1) != 0 ? state.isEnabled : false;
      int newX = (mask & 2) != 0 ? state.x : x;
      int newY = (mask & 4) != 0 ? state.y : y;
      int newBlur = (mask & 8) != 0 ? state.blur : blur;
      return new ShadowUIState(isEnabled, newX, newY, newBlur);
   }

   /** This state with another x, y or blur. */
   public final ShadowUIState withX(int x) {
      return new ShadowUIState(this.isEnabled, x, this.y, this.blur);
   }

   public final ShadowUIState withY(int y) {
      return new ShadowUIState(this.isEnabled, this.x, y, this.blur);
   }

   public final ShadowUIState withBlur(int blur) {
      return new ShadowUIState(this.isEnabled, this.x, this.y, blur);
   }

   public final String toString() {
      return new StringBuilder("ShadowUIState(isEnabled=").append(this.isEnabled).append(", x=").append(this.x).append(", y=")
            .append(this.y).append(", blur=").append(this.blur).append(')').toString();
   }

   public final int hashCode() {
      // The enabled flag counts as 1 or 0; for example, (true,2,3,4) hashes to
      // ((1*31+2)*31+3)*31+4 = 31810.
      int enabled = this.isEnabled ? 1 : 0;
      return (((enabled != 0 ? 1 : enabled) * 31 + this.x) * 31 + this.y) * 31 + this.blur;
   }

   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ShadowUIState)) {
         return false;
      } else {
         ShadowUIState state = (ShadowUIState)other;
         // Fields are compared in declaration order, and the first mismatch returns false.
         if (this.isEnabled != state.isEnabled) {
            return false;
         } else if (this.x != state.x) {
            return false;
         } else if (this.y != state.y) {
            return false;
         } else {
            return this.blur == state.blur;
         }
      }
   }
}
