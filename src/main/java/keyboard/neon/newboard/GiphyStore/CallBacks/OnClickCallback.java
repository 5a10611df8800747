/*
 * Generic click callback that carries the clicked view, its position and its model.
 */
package keyboard.neon.newboard.GiphyStore.CallBacks;

public interface OnClickCallback<T,P,A>{

    void onClickCallBack(T whichView,P position,A model);
}
