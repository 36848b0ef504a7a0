/*
 * Holds a nick, identifier and _type, all set by the constructor. They are also reachable through
 * public fields and paired getters and setters, and toString lists all three.
 */
package com.garsarix.model;

public class LiveJoinMsgDesc {
    public  String nick;
    public  String identifier;
    public  String _type;


    public LiveJoinMsgDesc(String nick, String identifier, String _type) {
        this.nick = nick;
        this.identifier = identifier;
        this._type = _type;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public String getIdentifier() {
        return identifier;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public String get_type() {
        return _type;
    }

    public void set_type(String _type) {
        this._type = _type;
    }

    @Override
    public String toString() {
        // For nick "n", identifier "i" and _type "t" this yields LiveJoinMsgDesc{nick='n',
        // identifier='i', _type='t'}; a null field prints as 'null'.
        return "LiveJoinMsgDesc{" +
                "nick='" + nick + '\'' +
                ", identifier='" + identifier + '\'' +
                ", _type='" + _type + '\'' +
                '}';
    }
}
