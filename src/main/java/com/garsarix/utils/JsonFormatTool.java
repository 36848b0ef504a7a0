/*
 * Pretty-prints a JSON string in one pass over its characters, putting brackets on their own lines
 * and indenting by nesting depth. The indent method builds each line's leading spaces from SPACE,
 * which is three spaces per level.
 */
package com.garsarix.utils;

public  class JsonFormatTool {

    private  static String SPACE = "   ";

    /**
     * 格式化json字符串
     *
     * @param jsonStr
     * @return
     */
    public static String formatJson(String jsonStr) {
        // Current nesting depth. It rises after each opening bracket and falls before each closing
        // one.
        int level = 0;
        int length = jsonStr.length();
        StringBuffer jsonForMatStr = new StringBuffer();
        for(int i=0;i<length;i++){//逐个处理字符串中的字符
            //获取s中的每个字符
            char c = jsonStr.charAt(i);
            //遇到"{"和"["要增加空格和换行，遇到"}"和"]"要减少空格，以对应
            switch (c) {
                case '{':
                case '[':
                    //冒号后的花括号另起一行
                    if(i-1>0 && jsonStr.charAt(i-1) == ':'){
                        jsonForMatStr.append('\n');
                        jsonForMatStr.append(indent(level));
                    }
                    jsonForMatStr.append(c + "\n");
                    level++;
                    jsonForMatStr.append(indent(level));
                    break;
                case '}':
                case ']':
                    jsonForMatStr.append("\n");
                    level--;
                    jsonForMatStr.append(indent(level));
                    jsonForMatStr.append(c);
                    //后面不是逗号时换行
                    if(i+1 < length && jsonStr.charAt(i+1) != ','){
                        jsonForMatStr.append("\n");
                    }
                    break;
                default:
                    jsonForMatStr.append(c);
                    break;
            }
        }
        return jsonForMatStr.toString();
    }

    /**
     * 获取空格
     */
    private static String indent(int number) {
        StringBuffer result = new StringBuffer();
        // A depth of zero or below gives an empty string.
        for (int i = 0; i < number; i++) {
            result.append(SPACE);
        }
        return result.toString();
    }
}
