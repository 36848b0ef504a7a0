package com.garsarix.data.network;

import android.content.Context;

import com.garsarix.config.WebConfig;
import com.garsarix.utils.DownloadManagerUtil;
import com.garsarix.utils.LogUtils;
import com.garsarix.utils.imageload.StorageUtil;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

public class PreloadH5Control {

    private Context mContext;

    public PreloadH5Control(Context mContext) {
        this.mContext = mContext;
    }

    public void getPreloadUrl() {
        OkHttpClient client = new OkHttpClient();
        Request request = new Request.Builder()
                .url(WebConfig.PRELOAD)
                .build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtils.d("预加载失败 -- " + e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                List<String> urls = new ArrayList<>();
                String str = response.body().string();
                try {
                    JSONObject object = new JSONObject(str);
                    urls.add(object.optString("app.css"));
                    urls.add(object.optString("app.js"));
                    urls.add(object.optString("polyfills-dom.js"));
                    urls.add(object.optString("react.js"));
                    urls.add(object.optString("react-dom.js"));
                    urls.add(object.optString("tim-js-sdk.js"));
                    urls.add(object.optString("tim-upload-plugin.js"));
                    urls.add(object.optString("recoil.js"));
                    urls.add(object.optString("weixin-js-sdk.js"));
                    urls.add(object.optString("assets-retry.js"));
                    urls.add(object.optString("MiSans-Medium.ttf"));
                    urls.add(object.optString("MiSans-Regular.ttf"));

                } catch (Exception e){
                    e.printStackTrace();
                }
                urls.removeAll(Collections.singleton(""));
                downloadWebResource(compareFile(urls));
            }
        });
    }

    public void downloadWebResource(List<String> urls){
        if(urls == null || urls.size() == 0)
            return;
        String fileName = urls.get(0).substring(urls.get(0).lastIndexOf("/") + 1, urls.get(0).length());
        File externalPath = mContext.getExternalFilesDir(null);
        File file = new File(externalPath.getAbsoluteFile() + "/garsarix/preloads/");
        if(file.exists()){
            deleteH5Resource(fileName, file);
        }
        DownloadManagerUtil.getInstance().downloadJsFiles(mContext, urls.get(0), "/" + fileName, new DownloadManagerUtil.DownLoadListener() {
            @Override
            public void onProgress(int progress) {
                LogUtils.d("下载中：" + progress);
            }

            @Override
            public void onSucceed(String path) {
                LogUtils.d("下载成功 ---- " + path);
                urls.remove(0);
                downloadWebResource(urls);
            }

            @Override
            public void onFailed() {
                LogUtils.d("下载失败");
                urls.remove(0);
                downloadWebResource(urls);
            }
        });
    }

    /**
     * 删除旧的文件
     */
    private void deleteH5Resource(String fileName, File file){
        if(file.exists()){
            File[] files = file.listFiles();
            int length = 0;
            if(files != null){
                length = files.length;
                if(length > 0){
                    for (int i = 0; i < length; i++){
                        if(files[i].getName().contains("app.") && files[i].getName().contains(".css") && fileName.contains("app.") && fileName.contains(".css")){
                            if(!fileName.equals(files[i].getName())){
                                //删除旧的
                                StorageUtil.deleteFile(files[i]);
                            }
                            continue;
                        }

                        if(files[i].getName().contains("app.") && files[i].getName().contains(".js") && fileName.contains("app.") && fileName.contains(".js")){
                            if(!fileName.equals(files[i].getName())){
                                //删除旧的
                                StorageUtil.deleteFile(files[i]);
                            }
                            continue;
                        }

                        if(files[i].getName().contains("polyfills-dom.") && files[i].getName().contains(".js") && fileName.contains("polyfills-dom.") && fileName.contains(".js")){
                            if(!fileName.equals(files[i].getName())){
                                //删除旧的
                                StorageUtil.deleteFile(files[i]);
                            }
                            continue;
                        }

                        if(files[i].getName().contains("assets-retry.umd.js") && fileName.contains("assets-retry.umd.js")){
                            if(!fileName.equals(files[i].getName())){
                                //删除旧的
                                StorageUtil.deleteFile(files[i]);
                            }
                            continue;
                        }

                        if(files[i].getName().contains("react.") && files[i].getName().contains(".production.min.js") && fileName.contains("react.") && fileName.contains(".production.min.js")){
                            if(!fileName.equals(files[i].getName())){
                                //删除旧的
                                StorageUtil.deleteFile(files[i]);
                            }
                            continue;
                        }

                        if(files[i].getName().contains("react-dom.") && files[i].getName().contains(".production.min.js") && fileName.contains("react-dom.") && fileName.contains(".production.min.js")){
                            if(!fileName.equals(files[i].getName())){
                                //删除旧的
                                StorageUtil.deleteFile(files[i]);
                            }
                            continue;
                        }

                        if(files[i].getName().contains("tim-js-sdk.") && files[i].getName().contains(".js") && fileName.contains("tim-js-sdk.") && fileName.contains(".js")){
                            if(!fileName.equals(files[i].getName())){
                                //删除旧的
                                StorageUtil.deleteFile(files[i]);
                            }
                            continue;
                        }

                        if(files[i].getName().contains("tim-upload-plugin.") && files[i].getName().contains(".js") && fileName.contains("tim-upload-plugin.") && fileName.contains(".js")){
                            if(!fileName.equals(files[i].getName())){
                                //删除旧的
                                StorageUtil.deleteFile(files[i]);
                            }
                            continue;
                        }

                        if(files[i].getName().contains("recoil.") && files[i].getName().contains(".min.js") && fileName.contains("recoil.") && fileName.contains(".min.js")){
                            if(!fileName.equals(files[i].getName())){
                                //删除旧的
                                StorageUtil.deleteFile(files[i]);
                            }
                            continue;
                        }

                        if(files[i].getName().contains("weixin-js-sdk.") && files[i].getName().contains(".js") && fileName.contains("weixin-js-sdk.") && fileName.contains(".js")){
                            if(!fileName.equals(files[i].getName())){
                                //删除旧的
                                StorageUtil.deleteFile(files[i]);
                            }
                            continue;
                        }

                        if(files[i].getName().contains("MiSans-Medium.font.ttf") && fileName.contains("MiSans-Medium.font.ttf")){
                            if(!fileName.equals(files[i].getName())){
                                //删除旧的
                                StorageUtil.deleteFile(files[i]);
                            }
                            continue;
                        }

                        if(files[i].getName().contains("MiSans-Regular.font.ttf") && fileName.contains("MiSans-Regular.font.ttf")){
                            if(!fileName.equals(files[i].getName())){
                                //删除旧的
                                StorageUtil.deleteFile(files[i]);
                            }
                        }

                    }
                }
            }
        }
    }

    /**
     * 对比相同文件
     */
    private List<String> compareFile(List<String> urls){
        List<String> list = new ArrayList<>();
        File externalPath = mContext.getExternalFilesDir(null);
        File file = new File(externalPath.getAbsoluteFile() + "/garsarix/preloads/");
        if(file.exists()){
            File[] files = file.listFiles();
            int length = 0;
            if(files != null){
                length = files.length;
                if(length > 0){
                    for (int i = 0; i < length; i++){
                        for (int j = 0; j < urls.size(); j++){
                            String fileName = urls.get(j).substring(urls.get(j).lastIndexOf("/") + 1, urls.get(j).length());
                            if(files[i].getName().equals(fileName)){
                                //相同文件则删除不下载
                                urls.remove(j);
                            }
                        }
                    }
                    list.addAll(urls);
                }else{
                    list.addAll(urls);
                }
            }else{
                list.addAll(urls);
            }
        }else{
            list.addAll(urls);
        }
        return list;
    }

}
