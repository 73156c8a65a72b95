/*
 * Action names that a page passes as the prompt() message; SuperChromeClient.parseMessage compares
 * the message against them to choose the native action.
 */
package live.dimo.iDimo.common.webControl;

public interface JsPromptAction {

    String GET_TOKEN = "getToken";
    String GET_ROOMID = "getRoomId";
    String INTO_CHAT = "gotoChat";
    String RECHARGE = "recharge";
    String JOIN_ROOM = "joinRoom";
    String SHOW_DIALOG = "showDialog";
    String CLOSE_PAGE = "closePage";
    String TO_USER_DETAIL= "toUserDetail";
    String OPEN_BROWSER= "openBrowser";
    String OPEN_GAMES= "openGames";

}
