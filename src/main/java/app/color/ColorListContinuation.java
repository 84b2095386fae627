/*
 * Holds the suspended state of ColorViewModel.getColorList, namely its result, label and saved
 * list and view model, and re-enters getColorList with itself when resumed.
 */
package app.color;

import ai.prinolix.photoeditor.backdrop.feature.color.ColorViewModel;

import java.util.List;

@gw.e_2(
        c = "ai.prinolix.photoeditor.backdrop.feature.color.ColorViewModel",
        f = "ColorViewModel.kt",
        l = {67, 92},
        m = "getColorList"
)
public final class ColorListContinuation extends gw.c_2 {
   public Object result;
   public int label;
   public final ColorViewModel model;
   public List colorList;
   public ColorViewModel viewModel;

   public ColorListContinuation(ColorViewModel model, ew.d_2<? super ColorListContinuation> continuation) {
      super((ew.d_2) continuation);
      this.model = model;
   }

   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Setting the sign bit of label marks this call as a resume of this frame before
      // getColorList is re-entered.
      this.label |= Integer.MIN_VALUE;
      return ColorViewModel.getColorList(this.model, this);
   }
}
