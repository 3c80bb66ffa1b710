package com.gt.cl;

public final class R {
    public static final class attr {
        /**  图形切换按钮下层代表关闭状态的图片 
         */
        public static final int bottomImage=0x7f010003;
        /**  图形切换按钮松开状态下的图片 
         */
        public static final int btnNormalImage=0x7f010005;
        /**  图形切换按钮按下状态下的图片 
         */
        public static final int btnPressedImage=0x7f010004;
        /**  图形切换按钮外框图片 
         */
        public static final int frameImage=0x7f010006;
        /**  图形切换按钮的蒙板，用以实现alpha效果 
         */
        public static final int maskImage=0x7f010007;
        /**  面板图片 
         */
        public static final int scrollBarPanel=0x7f010008;
        /**  面板打开动画 
         */
        public static final int scrollBarPanelInAnimation=0x7f010009;
        /**  面板关闭动画 
         */
        public static final int scrollBarPanelOutAnimation=0x7f01000a;
    }
    public static final class drawable {
        public static final int ic_launcher=0x7f02007e;
        public static final int indication_off=0x7f020084;
        public static final int indication_on=0x7f020085;
    }
    public static final class id {
    }
    public static final class layout {
        public static final int main=0x7f03000f;
        public static final int main2=0x7f030010;
    }
    public static final class string {
        public static final int app_name=0x7f0a0002;
    }
    public static final class anim {
        public static final int in_animation=0x7f040000;
        public static final int out_animation=0x7f040001;
    }
    public static final class styleable {
        /** 图形切换按钮的样式属性
         */
        public static final int[] CLSwitchButton = {
            0x7f010003, 0x7f010004, 0x7f010005, 0x7f010006,
            0x7f010007
        };
        /**  图形切换按钮下层代表关闭状态的图片
         * <p>属性取值类型：inline
         * 
         *  @attr ref com.gt.cl.R.styleable#CLSwitchButton_bottomImage
         */
        public static final int CLSwitchButton_bottomImage = 0;
        /**  图形切换按钮松开状态下的图片
         * <p>属性取值类型：inline
         * 
         *  @attr ref com.gt.cl.R.styleable#CLSwitchButton_btnNormalImage
         */
        public static final int CLSwitchButton_btnNormalImage = 2;
        /**  图形切换按钮按下状态下的图片
         * <p>属性取值类型：inline
         * 
         *  @attr ref com.gt.cl.R.styleable#CLSwitchButton_btnPressedImage
         */
        public static final int CLSwitchButton_btnPressedImage = 1;
        /**  图形切换按钮外框图片
         * <p>属性取值类型：inline
         * 
         *  @attr ref com.gt.cl.R.styleable#CLSwitchButton_frameImage
         */
        public static final int CLSwitchButton_frameImage = 3;
        /**  图形切换按钮的蒙板，用以实现alpha效果
         * <p>属性取值类型：inline
         * 
         *  @attr ref com.gt.cl.R.styleable#CLSwitchButton_maskImage
         */
        public static final int CLSwitchButton_maskImage = 4;
        
        public static final int[] ExtendedListView = {
            0x7f010008, 0x7f010009, 0x7f01000a
        };
        /**  面板图片
         * <p>属性取值类型：inline
         * 
         *  @attr ref com.gt.cl.R.styleable#ExtendedListView_scrollBarPanel
         */
        public static final int ExtendedListView_scrollBarPanel = 0;
        /**  面板打开动画
         * <p>属性取值类型：inline
         * 
         *  @attr ref com.gt.cl.R.styleable#ExtendedListView_scrollBarPanelInAnimation
         */
        public static final int ExtendedListView_scrollBarPanelInAnimation = 1;
        /**  面板关闭动画
         * <p>属性取值类型：inline
         * 
         *  @attr ref com.gt.cl.R.styleable#ExtendedListView_scrollBarPanelOutAnimation
         */
        public static final int ExtendedListView_scrollBarPanelOutAnimation = 2;
    };
}
