/*
 * Holds string constants under Constants.ACTION; as interface fields they are implicitly public,
 * static and final, so code reads them as Constants.ACTION.MAIN_ACTION and cannot reassign them.
 */
package bns.mcq.app;

public class Constants {
    public interface ACTION {
        public static String MAIN_ACTION = "sos.mcq.app.action.main";
        public static String INIT_ACTION = "sos.mcq.app.action.init";
        public static String PREV_ACTION = "sos.mcq.app.action.prev";
        public static String PLAY_ACTION = "sos.mcq.app.action.play";
        public static String NEXT_ACTION = "sos.mcq.app.action.next";
        public static String STARTFOREGROUND_ACTION = "sos.mcq.app.action.startforeground";
        public static String STOPFOREGROUND_ACTION = "sos.mcq.app.action.stopforeground";
    }

}
